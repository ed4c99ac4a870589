/*
 * Follows the same pattern as SkillAnimation but over ticks 0 to 15. As animFrame/actionFrame
 * pairs, ticks 7-8 show 4/5, ticks 9-10 show 5/6, ticks 11-12 show 5/7, and all others show 4/4.
 * Tick 1 also calls EffectPlayer.playAt with 16 at an offset chosen by entity.attack. Tick 5
 * spawns the attack with a final argument of 1, and tick 15 clears actionState.
 */
package game2;

public final class SkillAnimationAlt extends Animation {
	public final void onStart(Event event) {
	}

	public final void animate(ItemList entity) {
		super.animate(entity);
		if (entity.actionState != 0) {
			if (entity.actionTick == 15) {
				entity.actionState = 0;
				entity.actionTick = 0;
				entity.actionFrame = 0;
			} else if (entity.actionTick != 12 && entity.actionTick != 11) {
				if (entity.actionTick != 10 && entity.actionTick != 9) {
					if (entity.actionTick != 8 && entity.actionTick != 7) {
						if (entity.actionTick == 1) {
							EffectPlayer.playAt(entity.posX + offsetX[entity.attack],
									entity.posY + offsetY[entity.attack], 16);
						}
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
			if (entity.actionTick == 5) {
				Game.spawnAttack(0, entity, entity.attackTarget, entity.posX, entity.posY - 15, entity.attackValue,
						entity.attackParam, 1);
			}
			entity.actionTick++;
		}
	}
}
