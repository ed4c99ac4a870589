/*
 * Skill handler that counts an effect's ticks. On tick 3, unless paused, it launches effect 7 at
 * every unit in its list. The launch position is shifted by the direction offset tables and
 * carries each unit's pending damage.
 */
package app.packet;

import java.util.Vector;

public final class ListGroupHandler
	extends SkillHandler {
	private boolean paused;

	private Vector items;

	public ListGroupHandler(boolean enabled) {
		items = new Vector();
		paused = false;
	}

	public final void setItems(Vector items) {
		this.items = items;
	}

	public final void update(ItemList2 list) {}

	public final void handle(EffectInstance effect) {
		if (effect.tick == 3 && !paused)
			for (int idx = 0; idx < items.size(); idx++) {
				Unit unit = (Unit)items.elementAt(idx);
				GameClient.launchEffect(7, effect, unit,
					effect.x + offsetX[effect.direction],
					effect.y + offsetY[effect.direction],
					unit.pendingDamage, (byte)0);
			}
		effect.tick++;
	}
}
