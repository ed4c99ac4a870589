/*
 * Switches the stage manager to state 6, then closes the popup.
 */
package game;

public final class ReturnAction
implements Action {
	ReturnAction(GameScreen screen) {
	}

	public final void run() {
		StageManager.getInstance().changeState(6);
		GameMain.closePopup();
	}
}
