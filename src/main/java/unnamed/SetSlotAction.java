/*
 * Callback that sets a session slot to the stored item id, narrowed to a short, and count, then
 * records the count as the inventory screen's lastCount.
 */
package unnamed;

public final class SetSlotAction
    implements Callback
{

    private final int itemId;
    private final int count;

    SetSlotAction(GameScreen screen, int itemId, int count)
    {
        this.itemId = itemId;
        this.count = count;
    }

    public final void run()
    {
        Session.getInstance().setSlot((short)itemId, count);
        InventoryScreen.getInstance().lastCount = count;
    }
}
