/*
 * Puts the item back into the board inventory, clears the slot at selectedIndex, then selects -1.
 * The clear must come first because it reads selectedIndex.
 */
package game;

public final class RemoveItemAction implements Action {
	private GameBoard owner;
	private final Item item;
	
	RemoveItemAction(GameBoard owner, Item item) {
		this.owner = owner;
		this.item = item;
	}
	
	public final void perform() {
		owner.inventory.addElement(item);
		GameBoard.getSlots(owner)[owner.selectedIndex] = null;
		owner.select(-1);
	}
}
