/*
 * Shows a confirmation whose accept action, StoreOutfitConfirm, sends bag request 2.
 */
package app.packet;

public final class StoreOutfitPrompt implements Callback {

	StoreOutfitPrompt(ItemPanel state) {
	}

	public final void execute() {
		AlertBox.showConfirm("Bạn muốn bỏ đồ thời trang vào rương không ?",
				new StoreOutfitConfirm(this));
	}
}
