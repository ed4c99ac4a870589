/*
 * Sets the next screen state to 0, requests a redraw, moves the popup selection back to its first
 * entry and closes the popup.
 */
package game;

public final class ExitToMenuAction
implements Action {
	private GameScreen menu;

	ExitToMenuAction(GameScreen menu) {
		this.menu = menu;
	}

	public final void run() {
		GameScreen.nextState = 0;
		GameMain.screen.needsRedraw = true;
		this.menu.popup.setSelection(0);
		GameMain.closePopup();
	}
}
