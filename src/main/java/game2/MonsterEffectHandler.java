/*
 * Monster attack animation that sets animation and pose from the step count. At step 9 it sends
 * one effect to each target, carrying damage and status labels. Without splash this is a thrown
 * projectile, and with splash it is a splash effect. At step 16 it ends the attack by zeroing
 * attackState, step and pose.
 */
package game2;

import java.util.Vector;

public final class MonsterEffectHandler extends AttackEffect {
	private Vector targets;
	private boolean splash;
	public MonsterEffectHandler(boolean splash) { this.splash = splash; }
	public void setTargets(Vector v) {
		targets = v;
	}
	public void assignTargets(Vector targets) { this.targets = targets; }
	public void update(ItemList m) {
		// Timeline: steps 0 to 9 use pose 4, steps 10 and 11 pose 5, steps 12 and 13 pose 6, and
		// steps 14 and 15 pose 7 with animation 5.
		m.animation = 4;
		if (m.step == 16) {
			// The increment at the end still runs, so step leaves this update as 1.
			m.attackState = 0;
			m.step = 0;
			m.pose = 0;
		} else if (m.step >= 14 && m.step < 16) {
			m.animation = 5;
			m.pose = 7;
		} else if (m.step == 13 || m.step == 12) {
			m.animation = 5;
			m.pose = 6;
		} else if (m.step == 11 || m.step == 10) {
			m.animation = 4;
			m.pose = 5;
		} else {
			m.animation = 4;
			m.pose = 4;
		}
		// With no target list, no effects are sent, but the step still advances.
		if (m.step == 9 && targets != null) {
			if (splash == false) {
				// MISS is shown once, at the attacker's own target, whatever the list holds.
				if (m.damage == 0) Dialog.world.showText("MISS", 0, m.target.x, m.target.y - 15, 1, -2);
				for (int i = 0; i < targets.size(); i++) {
					Actor target = (Actor) targets.elementAt(i);
					// Projectiles start from the attacker's position shifted by the per-direction
					// offset tables.
					ThrownProjectile p = new ThrownProjectile(m.x + AttackEffect.offsetX[m.direction], m.y + AttackEffect.offsetY[m.direction], m, target, (byte) 3);
					// No damage label is set for damage 0 or 2000000, and a status name is set
					// only for a nonzero effect inside the names array.
					if (m.damage != 0 && m.damage != 2000000) p.labels[0] = "-" + m.damage;
					if (m.effect != 0 && m.effect < StatusNames.names.length) p.labels[1] = StatusNames.names[m.effect];
					EffectManager.effects.addElement(p);
				}
			} else {
				for (int i = 0; i < targets.size(); i++) {
					Actor target = (Actor) targets.elementAt(i);
					// This local variable named splash hides the field inside the loop; each
					// splash starts 30 pixels below the attacker.
					SplashEffect splash = new SplashEffect(m.x, m.y + 30, target, 0, true);
					if (m.damage != 0 && m.damage != 2000000) splash.labels[0] = "-" + m.damage;
					if (m.effect != 0 && m.effect < StatusNames.names.length) splash.labels[1] = StatusNames.names[m.effect];
					EffectManager.effects.addElement(splash);
				}				
			}
		}
		m.step++;
	}
	public void handle(EffectEvent e) {
	}
}
