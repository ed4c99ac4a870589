/*
 * Callback that asks the Inventory singleton to open the dialog's slot on its page, with 0 as the
 * first argument, then hides and dismisses the dialog; the selection is left unchanged.
 */
package game2;

public final class ConfirmLoadAction implements Callback {
	private SaveDialog dialog;
	ConfirmLoadAction(SaveDialog dialog) { this.dialog = dialog; }
	public void execute() {
		Inventory.getInstance().openSlot(0, dialog.slot, dialog.page);
		dialog.visible = false;
		Dialog.dismiss();
	}
}
