/*
 * Queues the item on the panel's pending list, empties the selected slot, then clears the
 * selection. The slot is emptied before select(-1) because it is found through selectedIndex.
 */
package app.packet;

public final class SlotRemoveAction implements Callback {
	private ItemPanel owner;
	private final Item item;

	SlotRemoveAction(ItemPanel owner, Item item) {
		this.owner = owner;
		this.item = item;
	}

	public final void execute() {
		owner.pendingItems.addElement(item);
		ItemPanel.getSlots(owner)[owner.selectedIndex] = null;
		owner.select(-1);
	}
}
