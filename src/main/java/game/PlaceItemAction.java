/*
 * Places the item found for slot at grid cell index, converted row-major to 18-pixel cells; with 4
 * columns, index 6 gives x 36 and y 18.
 */
package game;

public final class PlaceItemAction implements Action {
	private GameBoard owner;
	private final int slot;
	private final int index;
	
	PlaceItemAction(GameBoard owner, int slot, int index) {
		this.owner = owner;
		this.slot = slot;
		this.index = index;
	}
	
	public final void perform() {
		GameBoard.placeItem(owner, GameBoard.findIndex(owner, slot), (index % owner.columns) * 18, (index / owner.columns) * 18);
	}
}
