package app.packet;

public final class OpenScreenAAction implements Callback {

	OpenScreenAAction() {
	}

	/**
	 * Makes firstScreen current and opens it at the main screen's position.
	 */
	public final void execute() {
		(GameClient.currentScreen = GameClient.firstScreen).open(AlertBox.mainScreen.posX, AlertBox.mainScreen.posY, GameClient.firstScreen.page);
	}
}
