/*
 * Closes the shared connection, then clears the static GameState instance; the constructor ignores
 * its argument.
 */
package game2;

public final class ExitAction implements Callback {
	ExitAction(GameState state) {
	}

	public final void execute() {
		ConnectionManager.getInstance().close();
		GameState.instance = null;
	}
}
