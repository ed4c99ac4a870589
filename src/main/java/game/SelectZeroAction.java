/*
 * Sends id 0 with code 1 over the current screen's network link.
 */
package game;

public final class SelectZeroAction implements Action {
	SelectZeroAction(GameBoard board) {}

	public final void perform() {
		GameCanvas.screen.network.send(0, (byte)1);
	}
}
