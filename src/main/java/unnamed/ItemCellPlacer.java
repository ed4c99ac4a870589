/*
 * Callback that places the item id stored in a slot at the grid cell for an index, 18 pixels per
 * cell; index 4 with 4 columns lands at (0, 18).
 */
package unnamed;

public final class ItemCellPlacer
    implements Callback
{

    private InventoryScreen owner;
    private final Slot slot;
    private final int index;

    ItemCellPlacer(InventoryScreen owner, Slot slot, int index)
    {
        this.owner = owner;
        this.slot = slot;
        this.index = index;
    }

    public final void run()
    {
        owner.placeItem(slot.itemId, (index % owner.columns) * 18, (index / owner.columns) * 18);
    }
}
