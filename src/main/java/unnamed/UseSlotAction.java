/*
 * Callback that asks the session to use the stored slot number, narrowed to a short.
 */
package unnamed;

public final class UseSlotAction
    implements Callback
{

    private final int slot;

    UseSlotAction(GameScreen screen, int slot)
    {
        this.slot = slot;
    }

    public final void run()
    {
        Session.getInstance().useSlot((short)slot);
    }
}
