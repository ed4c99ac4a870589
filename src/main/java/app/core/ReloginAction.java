/*
 * Callback that passes its stored status string to GameMidlet.login when executed.
 */
package app.core;

import app.core.game.GameMidlet;

public final class ReloginAction implements Callback {
	private final String status;

	ReloginAction(LoginExpiryAction action, String status) {
		this.status = status;
	}

	public final void execute() {
		GameMidlet.login(status);
	}
}
