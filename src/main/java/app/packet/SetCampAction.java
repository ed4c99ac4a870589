/*
 * If there is a target, casts it to NpcObject and sends action 4 with its object id narrowed to a
 * byte.
 */
package app.packet;

public final class SetCampAction implements Callback {
	private GameClient game;

	SetCampAction(GameClient game) {
		this.game = game;
	}

	public final void execute() {
		if (this.game.target != null) {
			NpcObject npc = (NpcObject)this.game.target;
			this.game.service.sendAction((byte)4, (byte)npc.objectId);
		}
	}
}
