/*
 * Backs out of a load confirmation: it clears the slot menu's confirm flag, sets its state to 0
 * and closes the popup.
 */
package game;

public final class CancelLoadAction
implements Action {
	private SaveSlotMenu owner;

	CancelLoadAction(SaveSlotMenu owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.confirmOpen = false;
		this.owner.state = 0;
		GameMain.closePopup();
	}
}
