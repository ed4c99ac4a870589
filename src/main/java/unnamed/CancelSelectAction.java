/*
 * Dismisses the item dialog without acting: marks it closed, resets its choice to 0 and closes the
 * popup.
 */
package unnamed;

public final class CancelSelectAction implements Callback {
    private ItemDialog dialog;

    CancelSelectAction(ItemDialog dialog) {
        this.dialog = dialog;
    }

    public final void run() {
	dialog.open = false;
	dialog.choice = 0;
	Game.closePopup();
    }
}
