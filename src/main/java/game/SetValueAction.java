/*
 * Stores a key value in the left or right array of ControlSettings at index, assigns it to the
 * matching KeyBindings entry and saves settings.
 */
package game;

public final class SetValueAction
implements Action {
	private final int value;
	private ControlSettings owner;
	private final boolean isLeft;
	private final int index;

	SetValueAction(ControlSettings owner, boolean isLeft, int index, int value) {
		this.owner = owner;
		this.isLeft = isLeft;
		this.index = index;
		this.value = value;
	}

	public final void run() {
		if (this.isLeft) {
			// sideIndex selects the bindings row, 1 for left and 0 for right. It is set back to 0
			// once the settings are saved.
			GameScreen.sideIndex = 1;
			this.owner.leftValues[this.index] = this.value;
		} else {
			GameScreen.sideIndex = 0;
			this.owner.rightValues[this.index] = this.value;
		}
		KeyBindings.bindings[GameScreen.sideIndex][this.index].assign(this.value, this.isLeft);
		Settings.save();
		GameScreen.sideIndex = 0;
	}
}
