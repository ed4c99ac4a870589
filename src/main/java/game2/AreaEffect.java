/*
 * Attack effect that works only while the attack is running. At step 10 it deals one main hit, and
 * on every update from step 13 on it scatters extra hits around each target. It uses the assigned
 * target list, or the attacker's single target when that list is empty.
 */
package game2;

import java.util.Vector;

public final class AreaEffect extends AttackEffect {
	/**
	 * Starts as an empty vector, so update falls back to the single target until setTargets or
	 * assignTargets replaces it. A replacement must not be null, because update calls size on it.
	 */
	private Vector targets = new Vector();
	public AreaEffect(int level) { 
	}
	public void setTargets(Vector targets) {
		this.targets = targets;
	}
	public void assignTargets(Vector targets) { this.targets = targets; }
	public void update(ItemList m) {
		super.update(m);
		// While attackState is 0 the method returns early and step does not advance.
		if (m.attackState == 0) return;
		AttackEffect.animate(m);
		if (m.step == 10) {
			if (targets.size() > 0) {
				for (int i = 0; i < targets.size(); i++) {
					Game.dealDamage(0, m, (Actor) targets.elementAt(i), m.x, m.y - 15, m.damage, m.effect, 1);
				}
			} else {
				Game.dealDamage(0, m, m.target, m.x, m.y - 15, m.damage, m.effect, 1);
			}
		}
		// Nothing shown here resets step, so every update with step at 13 or more scatters more
		// hits.
		if (m.step >= 13) {
			if (targets.size() > 0) {
				for (int i = 0; i < targets.size(); i++) {
					spawnParticles(m, (Entity)targets.elementAt(i));
				}
			} else {
				spawnParticles(m, m.target);
			}
		}
		m.step++;	
	}
	public void handle(EffectEvent e) {
	}
	// hits spread out at random distances in 30 degree steps around the entity
	private static void spawnParticles(ItemList m, Entity entity) {
		short x = entity.x;
		int y = entity.y - 20;
		int n = ImageLoader.random(3) + 1;
		for (int i = 0; i < n; i++) {
			int rad = ImageLoader.random(50) + 50;
			// The shift by 10 removes the 1024 scale of the trig tables; for example, i = 0 gives
			// dx = rad and dy = 0.
			int dx = (rad * MathUtil.cos((i * 30))) >> 10;
			// The minus applies before the shift, so the shift rounds a negative product down, and
			// a positive sine moves the hit up the screen.
			int dy = -(rad * MathUtil.sin(i * 30)) >> 10;
			Game.dealDamage(0, m, (Actor) entity, x + dx, y + dy, m.damage, m.effect, ImageLoader.random(2));
		}
	}
}
