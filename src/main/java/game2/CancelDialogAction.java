/*
 * Callback that hides the save dialog, sets its selection back to 0 and dismisses the current
 * dialog.
 */
package game2;

public final class CancelDialogAction implements Callback {
	private SaveDialog dialog;
	CancelDialogAction(SaveDialog dialog) { this.dialog = dialog; }
	public void execute() { 
		dialog.visible = false; 
		dialog.selection = 0;
		Dialog.dismiss();
	}
}
