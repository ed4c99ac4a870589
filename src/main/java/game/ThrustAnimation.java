/*
 * Drives an 8-step thrust for a Fighter, one step per animate() call while alignment is nonzero.
 * Frames 0-1 use sprite 4 and 2-3 use sprite 5, both with facing 4; frames 4-5 use sprite 6 and
 * 6-7 use sprite 7, both with facing 5. Frame 3 spawns the game effect with 0 as the last
 * argument, and frame 8 clears alignment, animFrame and spriteFrame.
 */
package game;

public final class ThrustAnimation extends Animation {
    public final void onEnter(Stance stance) {
    }

    public final void animate(Fighter fighter) {
        super.animate(fighter);
        if(fighter.alignment == 0) {
            return;
        } else {
            if(fighter.animFrame == 8) {
                // The increment below still runs on this step, leaving animFrame at 1 while
                // alignment 0 stops further steps.
                fighter.alignment = 0;
                fighter.animFrame = 0;
                fighter.spriteFrame = 0;
            } else if(fighter.animFrame != 7 && fighter.animFrame != 6) {
                if(fighter.animFrame != 5 && fighter.animFrame != 4) {
                    if(fighter.animFrame != 3 && fighter.animFrame != 2) {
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

            if(fighter.animFrame == 3) {
                GameScreen.spawnEffect(0, fighter, fighter.effectId, fighter.posX, fighter.posY - 15, fighter.effectParamA, fighter.effectParamB, 0);
            }

            ++fighter.animFrame;
        }
    }
}
