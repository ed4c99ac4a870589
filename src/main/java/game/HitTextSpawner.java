/*
 * Does not call the base attack. It sets the unit's action and frame from unit.tick itself, ends
 * the attack at tick 16 and advances tick once per call. hitMode picks the projectile: false sends
 * Missiles from the unit's direction offset, and true drops Bombs from 30 below the unit.
 */
package game;

import java.util.Vector;

/**
 * Per-tick attack animation that, on tick 9, sends one Missile or Bomb at each Fighter in targets
 * and labels it with damage and effect text.
 */
public final class HitTextSpawner
extends AttackHandler {
	private boolean hitMode;
	private Vector targets;

	/**
	 * The flag is kept as hitMode, which selects Bomb when true and Missile when false.
	 */
	public HitTextSpawner(boolean flag) {
		this.hitMode = flag;
	}

	public final void setTargets(Vector vector) {
		this.targets = vector;
	}

	public final void setTargetList(Vector vector) {
		this.targets = vector;
	}

	public final void onTick(GameEvent event) {
	}

	public final void attack(Unit unit) {
		// Ticks 0 to 9 show action 4 frame 4, ticks 10 and 11 frame 5, ticks 12 and 13 action 5
		// frame 6, and ticks 14 and 15 action 5 frame 7.
		unit.action = 4;
		if (unit.tick == 16) {
			// Resets state, tick and frame. The increment at the end of the method still runs, so
			// tick leaves as 1, not 0.
			unit.state = 0;
			unit.tick = 0;
			unit.frame = 0;
		} else if (unit.tick >= 14 && unit.tick < 16) {
			unit.action = 5;
			unit.frame = 7;
		} else if (unit.tick == 13 || unit.tick == 12) {
			unit.action = 5;
			unit.frame = 6;
		} else if (unit.tick == 11 || unit.tick == 10) {
			unit.action = 4;
			unit.frame = 5;
		} else {
			unit.action = 4;
			unit.frame = 4;
		}
		// Projectiles launch once, on tick 9. A null targets list launches nothing, not even the
		// MISS text.
		if (unit.tick == 9) {
			if (this.targets != null) {
				if (!this.hitMode) {
					// The MISS text appears once, at unit.target, however many targets the list
					// holds.
					if (unit.damage == 0) {
						GameMain.screen.showFloatingText("MISS", 0, unit.target.x, unit.target.y - 15, 1, -2);
					}
					int i = 0;
					while (i < this.targets.size()) {
						Missile missile;
						Fighter target = (Fighter)this.targets.elementAt(i);
						Effects.active.addElement(missile = new Missile(unit.x + AttackHandler.offsetX[unit.direction], unit.y + AttackHandler.offsetY[unit.direction], unit, target, (byte)3));
						// Both 0 and 2000000 leave labels[0] unset, so no damage text is shown for
						// those values.
						if (unit.damage != 0 && unit.damage != 2000000) {
							missile.labels[0] = new StringBuffer().append("-").append(unit.damage).toString();
						}
						// An effect of 0, or one outside Texts.effectNames, leaves labels[1]
						// unset.
						if (unit.effect != 0 && unit.effect < Texts.effectNames.length) {
							missile.labels[1] = Texts.effectNames[unit.effect];
						}
						++i;
					}
				} else {
					int i = 0;
					while (i < this.targets.size()) {
						Bomb bomb;
						Fighter target = (Fighter)this.targets.elementAt(i);
						// The bomb starts 30 below the unit and ignores the direction offsets.
						Effects.active.addElement(bomb = new Bomb(unit.x, unit.y + 30, target, 0, true));
						if (unit.damage != 0 && unit.damage != 2000000) {
							bomb.labels[0] = new StringBuffer().append("-").append(unit.damage).toString();
						}
						if (unit.effect != 0 && unit.effect < Texts.effectNames.length) {
							bomb.labels[1] = Texts.effectNames[unit.effect];
						}
						++i;
					}
				}
			}
		}
		++unit.tick;
	}
}
