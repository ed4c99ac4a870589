/*
 * Each attack call runs the base handler and animate, then advances unit.tick by one, so the tick
 * numbers here count calls. Direct hits use a fixed point 15 above the unit; the scattered hits
 * come from spreadHit around each target.
 */
package game;

import java.util.Vector;

/**
 * Attack that hits every listed target on tick 10, or unit.target when the list is empty, then
 * scatters extra hits from tick 13 on.
 */
public final class AreaDamageHandler
extends AttackHandler {
	private Vector targets = new Vector();

	/**
	 * kind is not stored. The list starts empty, so until a list is set every hit goes to
	 * unit.target.
	 */
	public AreaDamageHandler(int kind) {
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
		super.attack(unit);
		// A state of 0 after super.attack means the attack has ended, so the method returns before
		// tick is advanced.
		if (unit.state == 0) {
			return;
		}
		AttackHandler.animate(unit);
		if (unit.tick == 10) {
			if (this.targets.size() > 0) {
				int i = 0;
				while (i < this.targets.size()) {
					GameScreen.spawnHit(0, unit, (Fighter)(Actor)this.targets.elementAt(i), unit.x, unit.y - 15, unit.damage, unit.effect, 1);
					++i;
				}
			} else {
				GameScreen.spawnHit(0, unit, unit.target, unit.x, unit.y - 15, unit.damage, unit.effect, 1);
			}
		}
		// The test is >= 13, so every call from tick 13 onward adds another burst per target for
		// as long as state stays non-zero.
		if (unit.tick >= 13) {
			if (this.targets.size() > 0) {
				int i = 0;
				while (i < this.targets.size()) {
					AreaDamageHandler.spreadHit(unit, (Actor)this.targets.elementAt(i));
					++i;
				}
			} else {
				AreaDamageHandler.spreadHit(unit, unit.target);
			}
		}
		++unit.tick;
	}

	/**
	 * Spreads Resources.random(3) + 1 hits around a point 20 above the actor. Hit i sits at angle
	 * i * 30 and radius Resources.random(50) + 50; the sin and cos products are shifted right by
	 * 10 to drop the fixed-point scale.
	 */
	private static void spreadHit(Unit unit, Actor actor) {
		short centerX = actor.x;
		int centerY = actor.y - 20;
		int count = Resources.random(3) + 1;
		int i = 0;
		while (i < count) {
			int radius = Resources.random(50) + 50;
			int offsetX = radius * FixedMath.cos(i * 30) >> 10;
			// The sign is negated so that a positive sine moves the hit up the screen. For
			// example, radius 60 with a sine value of 512 gives offsetY = -(60 * 512) >> 10 = -30.
			int offsetY = -(radius * FixedMath.sin(i * 30)) >> 10;
			GameScreen.spawnHit(0, unit, (Fighter)actor, centerX + offsetX, centerY + offsetY, unit.damage, unit.effect, Resources.random(2));
			++i;
		}
	}
}
