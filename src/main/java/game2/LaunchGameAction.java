/*
 * Callback that hands its stored launch parameter to GameMidlet.launch when executed.
 */
package game2;

import game2.game.GameMidlet;

public final class LaunchGameAction implements Callback {
	private final String launchParam;

	LaunchGameAction(LoginRetryAction loginRetryAction, String launchParam) {
		this.launchParam = launchParam;
	}

	@Override
	public final void execute() {
		GameMidlet.launch(this.launchParam);
	}
}
