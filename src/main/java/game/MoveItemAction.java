/*
 * Moves the screen's current target along its own route through GameScreen.moveAlong; a target
 * must be set.
 */
package game;

public final class MoveItemAction implements Action {
	private GameScreen screen;
	
	MoveItemAction(GameScreen screen) {
		this.screen = screen;
	}
	
	public final void perform() {
		GameScreen.moveAlong(screen.target.route, screen.target);
	}
}
