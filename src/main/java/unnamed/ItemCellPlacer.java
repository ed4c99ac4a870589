package unnamed;

public final class ItemCellPlacer
    implements Callback
{

    private InventoryScreen owner;
    private final Slot slot;
    private final int index;

    ItemCellPlacer(InventoryScreen owner1, Slot slot1, int index1)
    {
        owner = owner1;
        slot = slot1;
        index = index1;
    }

    public final void run()
    {
        // Same 18-pixel grid as CellPlacer, but places by the slot's item id.
        owner.placeItem(slot.itemId, (index % owner.columns) * 18, (index / owner.columns) * 18);
    }
}
