/*
 * Opens a trade using the current target's owner id and the target itself.
 */
package app.packet;

public final class TradeAction implements Callback {
	private GameClient game;

	TradeAction(GameClient game) {
		this.game = game;
	}

	public final void execute() {
		GameClient.openTrade(this.game.target.ownerId, this.game.target);
	}
}
