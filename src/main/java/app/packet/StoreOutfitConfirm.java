package app.packet;

public final class StoreOutfitConfirm implements Callback {

	StoreOutfitConfirm(StoreOutfitPrompt prompt) {
	}

	public final void execute() {
		// Sends request code 2 once the outfit-store prompt is confirmed.
		AuctionService.getInstance().sendRequest((byte) 2);
		AlertBox.closeDialog();
		AlertBox.mainScreen.refresh();
	}
}
