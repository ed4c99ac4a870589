/*
 * Returns to the stored play state, requests a redraw, moves the popup selection to the first
 * entry and closes the popup.
 */
package game;

public final class ResumeAction
implements Action {
	private GameScreen menu;

	ResumeAction(GameScreen menu) {
		this.menu = menu;
	}

	public final void run() {
		GameScreen.nextState = GameScreen.playState;
		GameMain.screen.needsRedraw = true;
		this.menu.popup.setSelection(0);
		GameMain.closePopup();
	}
}
