/*
 * Creates a new Inventory, sets mode 5 with the flag false, and opens it for the game.
 */
package app.packet;

public final class OpenScreenAction implements Callback {
	private GameClient game;

	OpenScreenAction(GameClient game) {
		this.game = game;
	}

	public final void execute() {
		Inventory request = new Inventory();
		request.setMode((byte)5, false);
		request.open(this.game);
	}
}
