/*
 * Sends network action 4 with the current target's player id; with no target it does nothing, and
 * the target must be a Player.
 */
package game;

public final class EquipAction implements Action {
	private GameScreen screen;
	
	EquipAction(GameScreen screen) {
		this.screen = screen;
	}
	
	public final void perform() {
		if (screen.target != null) {
			MapObject target = (Player)screen.target;
			screen.network.sendAction((byte)4, (byte)target.playerId);
		}
	}
}
