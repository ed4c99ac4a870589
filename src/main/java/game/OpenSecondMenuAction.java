/*
 * Makes the second menu the current screen and opens it at the active panel's x and y, using the
 * menu's own depth.
 */
package game;

public final class OpenSecondMenuAction implements Action {

	OpenSecondMenuAction() {
	}

	public void execute() {
		GameScreen.currentScreen = GameScreen.secondMenu;
		GameScreen.secondMenu.open(GameScreen2.activePanel.x, GameScreen2.activePanel.y, GameScreen.secondMenu.depth);
	}
}
