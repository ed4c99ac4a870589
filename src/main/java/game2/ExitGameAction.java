/*
 * Callback that puts the Inventory singleton into state 6 and dismisses the dialog; the menu
 * argument is not kept.
 */
package game2;

public final class ExitGameAction implements Callback {
	ExitGameAction(SettingsMenu menu) {  }
	public void execute() { 
		Inventory.getInstance().setState(6);
		Dialog.dismiss();
	}
}
