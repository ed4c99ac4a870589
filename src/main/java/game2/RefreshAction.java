/*
 * Callback that starts editing of the screen's name field.
 */
package game2;

public final class RefreshAction implements Callback {
	private GameState screen;

	RefreshAction(GameState state) {
		screen = state;
	}

	public final void execute() {
		this.screen.nameField.edit();
	}
}
