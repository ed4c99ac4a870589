/*
 * Callback that closes the game's menu by calling setMenuOpen with false.
 */
package game2;

public final class MenuCloseAction implements Callback {
	private Game game;
	MenuCloseAction(Game game) { this.game = game; }
	public void execute() { this.game.setMenuOpen(false); } 
}
