/*
 * Clears both pending actions, then handles the current target. A busy target gets nothing more. A
 * listed type code opens an interaction with an empty list. Any other type shows a popup of its
 * item template with the value 500.
 */
package app.packet;

import java.util.Vector;

public final class EngageAction implements Callback {
	private GameClient game;

	EngageAction(GameClient game) {
		this.game = game;
	}

	public final void execute() {
		this.game.player.pendingAction = null;
		this.game.target.pendingAction = null;
		if (this.game.target.isBusy() || 
			this.game.target.getType() == 7 ||
			this.game.target.getType() == 10 ||
			this.game.target.getType() == 22 ||
			this.game.target.getType() == 31 ||
			this.game.target.getType() == 21 ||
			this.game.target.getType() == 25) {
			if (!this.game.target.isBusy()) {
				GameClient
					.openInteraction(this.game, this.game.target.getType(), new Vector());
			}
		} else {
			GameClient.showPopup(this.game.target, 
				ItemTable.getTemplate(this.game.target.getType()),
				500);
		}
	}
}
