/*
 * Clears the hero and target paths, then acts on the target's current action. Codes 7, 10, 21, 22,
 * 25 and 31 start locally with an empty list, and a busy target starts nothing. Any other action
 * is sent through sendMove, mapped by GameUtil.getMove, with 500.
 */
package game;

import java.util.Vector;

public final class RequestMoveAction implements Action {
	private GameScreen screen;
	
	RequestMoveAction(GameScreen screen) {
		this.screen = screen;
	}

	public final void perform() {
		screen.hero.path = null;
		screen.target.path = null;
		if (screen.target.isBusy() || screen.target.getAction() == 7 || screen.target.getAction() == 10 || screen.target.getAction() == 22 || screen.target.getAction() == 31 || screen.target.getAction() == 21 || screen.target.getAction() == 25) {
			if (!screen.target.isBusy()) {
				GameScreen.startAction(screen, screen.target.getAction(), new Vector());
			}
		} else {
			GameScreen.sendMove(screen.target, GameUtil.getMove(screen.target.getAction()), 500);
		}
	}
}
