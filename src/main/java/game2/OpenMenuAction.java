/*
 * Callback that restores the previous menu mode, flags a menu request, selects the first menu
 * entry and dismisses the dialog.
 */
package game2;

public final class OpenMenuAction implements Callback {
	private Game game;
	OpenMenuAction(Game game) { this.game = game; }
	public void execute() { 
		Game.menuMode = Game.previousMode;
		Dialog.world.menuRequested = true; 
		game.menu.select(0);
		Dialog.dismiss();
	}
}
