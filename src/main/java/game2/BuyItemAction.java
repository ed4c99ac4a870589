/*
 * Command that buys the stored item id and quantity from the game's shop for the current player's
 * inventory owner, then closes the open dialog.
 */
package game2;

public final class BuyItemAction implements Command {

    private Game game;
    private final int itemId;
    private final byte quantity;

    public final void execute() {
        this.game.shop.purchase(this.itemId, this.quantity, Dialog.player.inventory.ownerId());
        Dialog.closeDialog();
    }

    BuyItemAction(Game game, int itemId, byte quantity) {
        this.game = game;
        this.itemId = itemId;
        this.quantity = quantity;
    }

}
