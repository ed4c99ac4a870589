/*
 * Hides the given screen's menu.
 */
package game;

public final class MenuSelectAction
implements Action {
	private GameScreen menu;

	MenuSelectAction(GameScreen menu) {
		this.menu = menu;
	}

	public final void run() {
		this.menu.setMenuVisible(false);
	}
}
