package app.packet;

/**
 * Opens the point shop only when the player has points.
 */
public final class ShopAction implements Callback {
    private GameClient menu;

    ShopAction(GameClient owner) {
        menu = owner;
    }

    public final void execute() {
        if (menu.player.points > 0) {
            ShopScreen.getInstance().show();
        }
    }
}
