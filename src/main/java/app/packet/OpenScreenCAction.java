/*
 * Makes GameClient.secondScreen current and opens it at the player's position on its page.
 */
package app.packet;

public final class OpenScreenCAction implements Callback {

	OpenScreenCAction() {
	}

	public final void execute() {
		(GameClient.currentScreen = GameClient.secondScreen).open(AlertBox.gameScreen.player.x, AlertBox.gameScreen.player.y, GameClient.secondScreen.page);
	}
}
