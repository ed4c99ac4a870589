/*
 * Drives a 15-step swing for a Fighter, one step per animate() call while alignment is nonzero.
 * Each step picks facing and spriteFrame from animFrame, spawns a local effect on frame 1 and a
 * game effect on frame 5, then advances animFrame. Reaching frame 15 clears alignment, animFrame
 * and spriteFrame, which ends the swing, because later calls return early once alignment is 0.
 */
package game;

public final class SwingAnimation extends Animation {
    public final void onEnter(Stance stance) {
    }

    public final void animate(Fighter fighter) {
        super.animate(fighter);
        if(fighter.alignment == 0) {
            return;
        } else {
            // A 15-frame swing: frames 0-6 use sprite 4, 7-8 use 5, 9-10 use 6, 11-12 use 7, and
            // 13-14 fall to the last branch and use sprite 4 again.
            if(fighter.animFrame == 15) {
                // The increment at the end still runs on this step, so animFrame is left at 1
                // while alignment 0 blocks further steps.
                fighter.alignment = 0;
                fighter.animFrame = 0;
                fighter.spriteFrame = 0;
            } else if(fighter.animFrame != 12 && fighter.animFrame != 11) {
                if(fighter.animFrame != 10 && fighter.animFrame != 9) {
                    if(fighter.animFrame != 8 && fighter.animFrame != 7) {
                        if(fighter.animFrame == 1) {
                            // Effect 16 appears at the fighter's position, shifted by the
                            // direction's entries in frameOffsetX and frameOffsetY.
                            EffectManager.spawn(fighter.posX + frameOffsetX[fighter.direction], fighter.posY + frameOffsetY[fighter.direction], 16);
                        }

                        fighter.facing = 4;
                        fighter.spriteFrame = 4;
                    } else {
                        fighter.facing = 4;
                        fighter.spriteFrame = 5;
                    }
                } else {
                    fighter.facing = 5;
                    fighter.spriteFrame = 6;
                }
            } else {
                fighter.facing = 5;
                fighter.spriteFrame = 7;
            }

            if(fighter.animFrame == 5) {
                // Frame 5 spawns the effect 15 above the fighter's position, with 1 as the last
                // argument.
                GameScreen.spawnEffect(0, fighter, fighter.effectId, fighter.posX, fighter.posY - 15, fighter.effectParamA, fighter.effectParamB, 1);
            }

            ++fighter.animFrame;
        }
    }
}
