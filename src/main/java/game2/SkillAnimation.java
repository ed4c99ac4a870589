/*
 * Plays a nine-tick attack on an entity whose actionState is nonzero. As animFrame/actionFrame
 * pairs, ticks 0-1 show 4/4, ticks 2-3 show 4/5, ticks 4-5 show 5/6 and ticks 6-7 show 5/7. Tick 3
 * spawns the attack 15 above posY. Tick 8 clears actionState, and actionTick is still incremented
 * after that reset, which leaves it at 1.
 */
package game2;

public final class SkillAnimation extends Animation {
	public final void onStart(Event event) {
	}

	public final void animate(ItemList entity) {
		super.animate(entity);
		if (entity.actionState != 0) {
			if (entity.actionTick == 8) {
				entity.actionState = 0;
				entity.actionTick = 0;
				entity.actionFrame = 0;
			} else if (entity.actionTick != 7 && entity.actionTick != 6) {
				if (entity.actionTick != 5 && entity.actionTick != 4) {
					if (entity.actionTick != 3 && entity.actionTick != 2) {
						entity.animFrame = 4;
						entity.actionFrame = 4;
					} else {
						entity.animFrame = 4;
						entity.actionFrame = 5;
					}
				} else {
					entity.animFrame = 5;
					entity.actionFrame = 6;
				}
			} else {
				entity.animFrame = 5;
				entity.actionFrame = 7;
			}
			if (entity.actionTick == 3) {
				Game.spawnAttack(0, entity, entity.attackTarget, entity.posX, entity.posY - 15, entity.attackValue,
						entity.attackParam, 0);
			}
			entity.actionTick++;
		}
	}
}
