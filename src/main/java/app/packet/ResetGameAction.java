package app.packet;

/**
 * Like NewGameAction, but the return state is 0 instead of the saved state.
 */
public final class ResetGameAction implements Callback {
    private GameMenu menu;

    ResetGameAction(GameMenu owner) {
        menu = owner;
    }

    public final void execute() {
        GameMenu.returnState = 0;
        AlertBox.scene.restart = true;
        menu.tabs.select(0);
        AlertBox.closeMenu();
    }
}
