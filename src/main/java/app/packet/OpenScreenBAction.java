/*
 * Makes GameClient.thirdScreen current and opens it at the player's position on its page.
 */
package app.packet;

public final class OpenScreenBAction implements Callback {

	OpenScreenBAction() {
	}

	public final void execute() {
		(GameClient.currentScreen = GameClient.thirdScreen).open(AlertBox.gameScreen.player.x, AlertBox.gameScreen.player.y, GameClient.thirdScreen.page);
	}
}
