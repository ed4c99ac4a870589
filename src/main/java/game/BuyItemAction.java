/*
 * Buys the stored item into the stored slot through the controller's shop, using the current
 * player's id, then closes the open dialog.
 */
package game;

public final class BuyItemAction implements Action {

    private GameScreen controller;

    private final int itemId;

    private final byte slot;

    BuyItemAction(GameScreen controller, int itemId, byte slot) {
        this.controller = controller;
        this.itemId = itemId;
        this.slot = slot;
    }

    public void execute() {
        controller.shop.buy(itemId, slot, GameScreen2.world.player.id());
        GameScreen2.closeDialog();
    }
}
