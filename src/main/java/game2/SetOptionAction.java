/*
 * Callback that writes one option value into the config's primary or secondary array, updates the
 * matching on-screen control and saves Storage.
 */
package game2;

public final class SetOptionAction implements Callback {
	private Config config;
	private final boolean secondary;
	private final int index;
	private final int value;
	SetOptionAction(Config config, boolean secondary, int index, int value) { 
		this.config = config;
		this.secondary = secondary;
		this.index = index;
		this.value = value;
	}
	public void execute() {
		if (secondary) {
			Game.optionGroup = 1;
			config.secondaryValues[index] = value;
		} else {
			Game.optionGroup = 0;
			config.primaryValues[index] = value;
		}
		// optionGroup picks row 1 of the controls table for secondary options and row 0 for
		// primary ones, and it is set back to 0 after saving.
		OptionControls.controls[Game.optionGroup][index].setValue(value, secondary);
		Storage.save();
		Game.optionGroup = 0;
	}
}
