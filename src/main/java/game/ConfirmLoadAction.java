/*
 * Passes the slot menu's slot and data to StageManager.confirmSlot with first argument 0, then
 * clears the confirm flag and closes the popup.
 */
package game;

public final class ConfirmLoadAction
implements Action {
	private SaveSlotMenu owner;

	ConfirmLoadAction(SaveSlotMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		StageManager.getInstance().confirmSlot(0, this.owner.slot, this.owner.data);
		this.owner.confirmOpen = false;
		GameMain.closePopup();
	}
}
