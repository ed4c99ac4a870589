/*
 * Shows unlocks through UnlockManager, but only when the screen's player has more than zero
 * pending unlocks.
 */
package game;

public final class UnlockCheckAction
implements Action {
	private GameScreen owner;

	UnlockCheckAction(GameScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		if (this.owner.player.pendingUnlocks > 0) {
			UnlockManager.getInstance().showUnlocks();
		}
	}
}
