package app.packet;

/**
 * Opens the shop only when the current page has entries.
 */
public final class ShopAction implements Callback {
    private GameClient menu;

    ShopAction(GameClient owner) {
        menu = owner;
    }

    public final void execute() {
        if (menu.page.count > 0) {
            ShopScreen.getInstance().show();
        }
    }
}
