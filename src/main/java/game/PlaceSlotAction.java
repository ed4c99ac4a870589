/*
 * Places an item id at grid cell slot, using row-major 18-pixel cells; with 5 columns, slot 7 maps
 * to x 36 and y 18.
 */
package game;

public final class PlaceSlotAction implements Action {
	private GameBoard owner;
	private final ItemStack item;
	private final int slot;
	
	PlaceSlotAction(GameBoard owner, ItemStack item, int slot) {
		this.owner = owner;
		this.item = item;
		this.slot = slot;
	}
	
	public final void perform() {
		owner.placeItemAt(item.itemId, (slot % owner.columns) * 18, (slot / owner.columns) * 18);
	}
}
