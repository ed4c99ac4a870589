/*
 * Flips full-screen mode and forces a relayout through sizeChanged, then returns to the play
 * state. When switching from windowed mode with the overlay active, it first hides the overlay and
 * flags the options menu to restore it.
 */
package game;

public final class ToggleScreenAction
implements Action {
	private OptionsMenu owner;

	ToggleScreenAction(OptionsMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		GameMain.closePopup();
		if (!GameMain.fullScreen && Overlay.active) {
			this.owner.overlayRestore = true;
			Overlay.active = false;
		}
		GameScreen.nextState = GameScreen.playState;
		GameMain.fullScreen = !GameMain.fullScreen;
		GameMain.canvas.sizeChanged(0, 0);
		// Cleared after sizeChanged.
		GameMain.layoutPending = false;
	}
}
