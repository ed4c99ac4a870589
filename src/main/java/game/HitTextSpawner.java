package game;

import java.util.Vector;

/**
 * Per-tick attack animation that, on tick 9, sends one Missile or Bomb at each Fighter in items
 * and labels it with damage and effect text.
 */
public final class HitTextSpawner
extends AttackHandler {
	private boolean hitMode;
	private Vector items;

	public HitTextSpawner(boolean flag) {
		this.hitMode = flag;
	}

	public final void setTargets(Vector vector) {
		this.items = vector;
	}

	public final void setTargetList(Vector vector) {
		this.items = vector;
	}

	public final void onTick(GameEvent event) {
	}

	public final void attack(Unit paper) {
		paper.action = 4;
		// Tick 16 ends the attack and resets the unit. Ticks 14-15 use frame 7, 12-13 frame 6,
		// 10-11 frame 5 and all earlier ticks frame 4.
		if (paper.tick == 16) {
			paper.state = 0;
			paper.tick = 0;
			paper.frame = 0;
		} else if (paper.tick >= 14 && paper.tick < 16) {
			paper.action = 5;
			paper.frame = 7;
		} else if (paper.tick == 13 || paper.tick == 12) {
			paper.action = 5;
			paper.frame = 6;
		} else if (paper.tick == 11 || paper.tick == 10) {
			paper.action = 4;
			paper.frame = 5;
		} else {
			paper.action = 4;
			paper.frame = 4;
		}
		// Projectiles launch once, on tick 9. A null items list launches nothing, not even the
		// MISS text.
		if (paper.tick == 9) {
			if (this.items != null) {
				if (!this.hitMode) {
					if (paper.damage == 0) {
						// With damage 0 the MISS text shows once for the attacker's target, not
						// once per listed item.
						GameMain.screen.showFloatingText("MISS", 0, paper.target.x, paper.target.y - 15, 1, -2);
					}
					int i = 0;
					while (i < this.items.size()) {
						Missile missile;
						Fighter target = (Fighter)this.items.elementAt(i);
						Effects.active.addElement(missile = new Missile(paper.x + AttackHandler.offsetX[paper.direction], paper.y + AttackHandler.offsetY[paper.direction], paper, target, (byte)3));
						// Damage 2000000 is treated like 0 and gets no "-N" label.
						if (paper.damage != 0 && paper.damage != 2000000) {
							missile.labels[0] = new StringBuffer().append("-").append(paper.damage).toString();
						}
						if (paper.effect != 0 && paper.effect < Texts.effectNames.length) {
							missile.labels[1] = Texts.effectNames[paper.effect];
						}
						++i;
					}
				} else {
					int i = 0;
					while (i < this.items.size()) {
						Bomb bomb;
						Fighter target = (Fighter)this.items.elementAt(i);
						Effects.active.addElement(bomb = new Bomb(paper.x, paper.y + 30, target, 0, true));
						if (paper.damage != 0 && paper.damage != 2000000) {
							bomb.labels[0] = new StringBuffer().append("-").append(paper.damage).toString();
						}
						if (paper.effect != 0 && paper.effect < Texts.effectNames.length) {
							bomb.labels[1] = Texts.effectNames[paper.effect];
						}
						++i;
					}
				}
			}
		}
		++paper.tick;
	}
}
