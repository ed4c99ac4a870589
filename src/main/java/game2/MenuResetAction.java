/*
 * Callback that sets menu mode 0, flags a menu request, selects the first menu entry and dismisses
 * the dialog.
 */
package game2;

public final class MenuResetAction implements Callback {
	private Game game;
	MenuResetAction(Game game) { this.game = game; }
	public void execute() { 
		Game.menuMode = 0;
		Dialog.world.menuRequested = true; 
		game.menu.select(0);
		Dialog.dismiss();
	}
}
