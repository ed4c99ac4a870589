/*
 * Callback that copies the stored Config's value into Game.configValue, then refreshes
 * Dialog.screen.
 */
package game2;

public final class ApplyConfigAction implements Callback {
	private Config config;

	ApplyConfigAction(Config config) {
		this.config = config;
	}

	@Override
	public final void execute() {
		Game.configValue = this.config.value;
		Dialog.screen.refresh();
	}
}
