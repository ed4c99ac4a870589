/*
 * Sends bag request 2, closes the dialog and refreshes the player; the prompt argument is ignored.
 */
package app.packet;

public final class StoreOutfitConfirm implements Callback {

	StoreOutfitConfirm(StoreOutfitPrompt prompt) {
	}

	public final void execute() {
		Bag.getInstance().sendRequest((byte) 2);
		AlertBox.closeDialog();
		AlertBox.gameScreen.player.refresh();
	}
}
