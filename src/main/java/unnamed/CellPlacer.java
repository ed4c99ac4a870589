package unnamed;

public final class CellPlacer
    implements Callback
{

    private InventoryScreen owner;
    private final int slot;
    private final int index;

    CellPlacer(InventoryScreen owner1, int slot1, int index1)
    {
        owner = owner1;
        slot = slot1;
        index = index1;
    }

    public final void run()
    {
        // Cell origin in an 18-pixel grid, e.g. index 7 with 5 columns gives (36, 18).
        InventoryScreen.placeItemFor(owner, InventoryScreen.itemAt(owner, slot), index % owner.columns * 18, index / owner.columns * 18);
    }
}
