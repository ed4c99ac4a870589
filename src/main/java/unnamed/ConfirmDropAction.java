/*
 * Sends item action 0 with the dialog's item id and amount, then marks the dialog closed and
 * closes the popup.
 */
package unnamed;

public final class ConfirmDropAction implements Callback {
    private ItemDialog dialog;

    ConfirmDropAction(ItemDialog dialog) {
        this.dialog = dialog;
    }

    public final void run() {
	Requests.getInstance().itemAction(0, dialog.itemId, dialog.amount);
	dialog.open = false;
	Game.closePopup();
    }
}
