/*
 * Sets the return state to 0, then flags the game screen to restart, selects tab 0 and closes the
 * menu.
 */
package app.packet;

public final class ResetGameAction implements Callback {
    private GameClient menu;

    ResetGameAction(GameClient owner) {
        menu = owner;
    }

    public final void execute() {
        GameClient.returnState = 0;
        AlertBox.gameScreen.restart = true;
        menu.tabs.select(0);
        AlertBox.closeMenu();
    }
}
