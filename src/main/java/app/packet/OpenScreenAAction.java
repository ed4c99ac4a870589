/*
 * Makes GameClient.firstScreen current and opens it at the player's position on its page.
 */
package app.packet;

public final class OpenScreenAAction implements Callback {

	OpenScreenAAction() {
	}

	public final void execute() {
		(GameClient.currentScreen = GameClient.firstScreen).open(AlertBox.gameScreen.player.x, AlertBox.gameScreen.player.y, GameClient.firstScreen.page);
	}
}
