/*
 * Splits an attack's damage over several hits. getDamage loads the hit count for index from
 * AttackHandler.hitCounts. hits stays 1, and index 0, until getDamage and setIndex are called.
 */
package game;

public final class ShotHandler
extends AttackHandler {
	private int index;
	private int mode;
	private byte hits = 1;
	private int counter = 0;

	public ShotHandler(int kind) {
		this.mode = 0;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final int getDamage() {
		this.hits = (byte)AttackHandler.hitCounts[this.index];
		return AttackHandler.hitCounts[this.index];
	}

	public final void attack(Unit unit) {
		super.attack(unit);
		if (unit.state == 0) {
			return;
		}
		// The hit counter is cleared at tick 15, ready for the next attack.
		if (unit.tick == 15) {
			this.counter = 0;
		}
		AttackHandler.animate(unit);
		if (unit.tick == 10) {
			if (this.mode == 0) {
				// Damage is divided by hits unless it equals 2000000, which passes whole. For
				// example, 90 over 3 hits gives 30 each.
				GameScreen.spawnHit(0, unit, unit.target, unit.x, unit.y - 15, unit.damage != 2000000 ? unit.damage / this.hits : unit.damage, unit.effect, 2);
				++this.counter;
				if (this.counter < this.hits) {
					// After the increment below, tick becomes 8, so the next hit fires three calls
					// later. This repeats until counter reaches hits.
					unit.tick = 7;
				}
			} else {
				GameMain.screen.fireShot(unit, unit.target, unit.direction == 3 ? 10 : -10, -22, unit.direction, unit.damage != 2000000 ? unit.damage / this.hits : unit.damage, 1);
				Effects.spawn(unit.target.x, unit.target.y - 15, 32);
				Effects.spawn(unit.target.x, unit.target.y - 10, 9);
			}
		}
		++unit.tick;
	}

	public final void onTick(GameEvent event) {
	}
}
