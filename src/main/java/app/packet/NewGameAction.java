package app.packet;

/**
 * Restarts the scene and returns to the saved menu state on the first tab.
 */
public final class NewGameAction implements Callback {
    private GameMenu menu;

    NewGameAction(GameMenu owner) {
        menu = owner;
    }

    public final void execute() {
        GameMenu.returnState = GameMenu.savedState;
        AlertBox.scene.restart = true;
        menu.tabs.select(0);
        AlertBox.closeMenu();
    }
}
