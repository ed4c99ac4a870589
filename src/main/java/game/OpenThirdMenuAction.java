/*
 * Makes the third menu the current screen and opens it at the active panel's x and y, using the
 * menu's own depth.
 */
package game;

public final class OpenThirdMenuAction implements Action {

    OpenThirdMenuAction() {
    }

    public void execute() {
        GameScreen.currentScreen = GameScreen.thirdMenu;
        GameScreen.thirdMenu.open(GameScreen2.activePanel.x, GameScreen2.activePanel.y, GameScreen.thirdMenu.depth);
    }
}
