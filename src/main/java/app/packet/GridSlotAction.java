/*
 * Shows the item by id at its slot's pixel position in an 18-pixel grid. For example, slot 7 with
 * 5 columns gives x 36 and y 18.
 */
package app.packet;

public final class GridSlotAction implements Callback {
	private ItemPanel owner;

	private final StackedItem item;

	private final int slot;

	GridSlotAction(ItemPanel owner, StackedItem item, int slot) {
		this.owner = owner;
		this.item = item;
		this.slot = slot;
	}

	public final void execute() {
		this.owner.showItem(this.item.id, this.slot % this.owner.columns * 18,
			this.slot / this.owner.columns * 18);
	}
}
