/*
 * Sends the hero's player id with code 2 over the current screen's network link.
 */
package game;

public final class SelectPlayerAction implements Action {
	SelectPlayerAction(GameBoard board) {}

	public final void perform() {
		GameCanvas.screen.network.send(GameCanvas.screen.hero.playerId, (byte)2);
	}
}
