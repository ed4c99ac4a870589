/*
 * Callback that hides the save dialog, sets its selection back to 0 and dismisses the current
 * dialog.
 */
package game2;

public final class CancelLoadAction implements Callback {
	private SaveDialog dialog;
	CancelLoadAction(SaveDialog dialog) { this.dialog = dialog; }
	public void execute() { 
		dialog.visible = false; 
		dialog.selection = 0;
		Dialog.dismiss();
	}
}
