/*
 * Sends id 0 with code 1 through the game screen's service.
 */
package app.packet;

public final class CloseMenuAction implements Callback {
	CloseMenuAction(ItemPanel panel) {
	}

	public final void execute() {
		AlertBox.gameScreen.service.send(0, (byte)1);
	}
}
