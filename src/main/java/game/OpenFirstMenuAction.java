/*
 * Makes the first menu the current screen and opens it at the active panel's x and y, using the
 * menu's own depth.
 */
package game;

public final class OpenFirstMenuAction implements Action {

    OpenFirstMenuAction() {
    }

    public void execute() {
        GameScreen.currentScreen = GameScreen.firstMenu;
        GameScreen.firstMenu.open(GameScreen2.activePanel.x, GameScreen2.activePanel.y, GameScreen.firstMenu.depth);
    }
}
