/*
 * Sends bag request 1, closes the dialog and refreshes the player; the controller argument is
 * ignored.
 */
package app.packet;

public final class ConfirmResetAction implements Callback {

	ConfirmResetAction(Controller controller) {
	}

	public final void execute() {
		Bag.getInstance().sendRequest((byte) 1);
		AlertBox.closeDialog();
		AlertBox.gameScreen.player.refresh();
	}
}
