/*
 * Resets the game screen's state and moves the given cursor back to offset 0, index 0.
 */
package game;

public final class ResetAction2
implements Action {
	private CursorState target;

	ResetAction2(CursorState target) {
		this.target = target;
	}

	public final void run() {
		GameMain.screen.resetState();
		this.target.offset = 0;
		this.target.index = 0;
	}
}
