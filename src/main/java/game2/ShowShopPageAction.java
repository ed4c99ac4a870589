/*
 * Command that shows page 1 of the game's shop and then closes the open dialog.
 */
package game2;

public final class ShowShopPageAction implements Command {

    private Game game;

    public final void execute() {
        this.game.shop.showPage(1);
        Dialog.closeDialog();
    }

    ShowShopPageAction(Game game) {
        this.game = game;
    }

}
