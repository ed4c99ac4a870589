/*
 * Sends code 2 with the local player's object id through the game screen's service.
 */
package app.packet;

public final class OpenMenuAction implements Callback {
	OpenMenuAction(ItemPanel panel) {
	}

	public final void execute() {
		AlertBox.gameScreen.service.send(AlertBox.gameScreen.player.objectId, (byte)2);
	}
}
