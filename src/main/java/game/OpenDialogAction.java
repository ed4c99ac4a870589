/*
 * Creates a fresh Ingredient dialog, set up with 5 and false, on each perform and shows it on the
 * stored screen.
 */
package game;

public final class OpenDialogAction implements Action {
	private GameScreen screen;
	
	OpenDialogAction(GameScreen screen) {
		this.screen = screen;
	}
	
	public final void perform() {
		Ingredient dialog;
		(dialog = new Ingredient()).setup((byte)5, false);
		dialog.show(screen);
	}
}
