/*
 * Callback that places the item held in one slot at the grid cell for an index, using 18-pixel
 * cells with owner.columns cells per row.
 */
package unnamed;

public final class CellPlacer
    implements Callback
{

    private InventoryScreen owner;
    private final int slot;
    private final int index;

    CellPlacer(InventoryScreen owner, int slot, int index)
    {
        this.owner = owner;
        this.slot = slot;
        this.index = index;
    }

    public final void run()
    {
        // With 5 columns, index 7 gives column 2 and row 1, so the item goes to x 36, y 18.
        InventoryScreen.placeItemFor(owner, InventoryScreen.itemAt(owner, slot), index % owner.columns * 18, index / owner.columns * 18);
    }
}
