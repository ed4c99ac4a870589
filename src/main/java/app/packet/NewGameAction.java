/*
 * Sets the return state to the saved state, flags the game screen to restart, selects tab 0 and
 * closes the menu.
 */
package app.packet;

public final class NewGameAction implements Callback {
    private GameClient menu;

    NewGameAction(GameClient owner) {
        menu = owner;
    }

    public final void execute() {
        GameClient.returnState = GameClient.savedState;
        AlertBox.gameScreen.restart = true;
        menu.tabs.select(0);
        AlertBox.closeMenu();
    }
}
