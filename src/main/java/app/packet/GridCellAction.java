/*
 * Shows details for the item at itemIndex at its cell's pixel position in a grid of 18-pixel
 * cells. For example, with 5 columns, cell 7 gives x 36 and y 18.
 */
package app.packet;

public final class GridCellAction implements Callback {
	private ItemPanel owner;

	private final int itemIndex;

	private final int cell;

	GridCellAction(ItemPanel owner, int itemIndex, int cell) {
		this.owner = owner;
		this.itemIndex = itemIndex;
		this.cell = cell;
	}

	public final void execute() {
		ItemPanel.showDetails(this.owner, ItemPanel.itemAt(this.owner, this.itemIndex),
			this.cell % this.owner.columns * 18,
			this.cell / this.owner.columns * 18);
	}
}
