/*
 * Callback that asks the world's service for menu 0 with type byte 1.
 */
package unnamed;

public final class OpenMenuAction
    implements Callback
{

    OpenMenuAction(InventoryScreen owner)
    {
    }

    public final void run()
    {
        GameMain.world.service.requestMenu(0, (byte)1);
    }
}
