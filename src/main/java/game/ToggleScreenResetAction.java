/*
 * Same full-screen toggle as the play-state version, but it sets the next state to 0 and also
 * hides the overlay for later restore.
 */
package game;

public final class ToggleScreenResetAction
implements Action {
	private OptionsMenu owner;

	ToggleScreenResetAction(OptionsMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		GameMain.closePopup();
		if (!GameMain.fullScreen && Overlay.active) {
			this.owner.overlayRestore = true;
			Overlay.active = false;
		}
		GameScreen.nextState = 0;
		GameMain.fullScreen = !GameMain.fullScreen;
		GameMain.canvas.sizeChanged(0, 0);
		GameMain.layoutPending = false;
	}
}
