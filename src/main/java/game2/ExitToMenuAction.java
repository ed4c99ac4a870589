/*
 * Callback that puts the Inventory singleton into state 6 and dismisses the dialog; the game
 * argument is not kept.
 */
package game2;

public final class ExitToMenuAction implements Callback {
	ExitToMenuAction(Game game) { }
	public void execute() {
		Inventory.getInstance().setState(6); 
		Dialog.dismiss();
	}
}
