package unnamed;

public final class SetSlotAction
    implements Callback
{

    private final int itemId;
    private final int count;

    SetSlotAction(GameScreen screen, int item, int count1)
    {
        itemId = item;
        count = count1;
    }

    public final void run()
    {
        // Item id is narrowed to short; the count is remembered on the inventory screen.
        Session.getInstance().setSlot((short)itemId, count);
        InventoryScreen.getInstance().lastCount = count;
    }
}
