/*
 * Callback that flushes the SaveManager singleton, but only when the player has more than zero
 * pending items.
 */
package game2;

public final class FlushStoreAction implements Callback {
	private Game game;
	FlushStoreAction(Game game) { this.game = game; }
	public void execute() {
		if (game.player.pendingItems > 0)
			SaveManager.getInstance().flush();
	}
}
