/*
 * Copies the source's selection into GameScreen.selection, then resets the current engine.
 */
package app.core;

public final class ResetCallback implements Callback {
	private SelectionState source;

	ResetCallback(SelectionState source) {
		this.source = source;
	}

	public final void execute() {
		GameScreen.selection = source.selection;
		Engine.current.reset();
	}
}
