/*
 * Callback that asks the world's service for the menu of the current player's id, read at run
 * time, with type byte 2.
 */
package unnamed;

public final class OpenPlayerMenuAction
    implements Callback
{

    OpenPlayerMenuAction(InventoryScreen owner)
    {
    }

    public final void run()
    {
        GameMain.world.service.requestMenu(GameMain.world.player.id, (byte)2);
    }
}
