package app.packet;

public final class RangedStrikeAnimator extends AnimationStep
{
    public final void onPrepare(final Frame frame) {
    }
    
    /**
     * Fifteen-step ranged strike: steps 0 to 6 share frame 4, later pairs advance the pose, and
     * step 15 ends the action.
     */
    public final void updateAnimation(final ItemList2 m) {
        super.updateAnimation(m);
        if (m.actionKind == 0) {
            return;
        }
        // Steps 13 and 14 fall to the default branch and show frame 4 again before the reset.
        if (m.animStep == 15) {
            m.actionKind = 0;
            m.animStep = 0;
            m.animIndex = 0;
        }
        else {
            if (m.animStep == 12) {
                m.animState = 5;
                m.animIndex = 7;
            }
            else if (m.animStep == 11) {
                m.animState = 5;
                m.animIndex = 7;
            }
            else if (m.animStep == 10) {
                m.animState = 5;
                m.animIndex = 6;
            }
            else if (m.animStep == 9) {
                m.animState = 5;
                m.animIndex = 6;
            }
            else if (m.animStep == 8) {
                m.animState = 4;
                m.animIndex = 5;
            }
            else if (m.animStep == 7) {
                m.animState = 4;
                m.animIndex = 5;
            }
            else {
                if (m.animStep == 1) {
                    // Plays effect 16 once at step 1, offset by the direction tables; m.damage
                    // must be a valid index into both tables.
                    SceneManager.play(m.posX + AnimationStep.offsetsX[m.damage], m.posY + AnimationStep.offsetsY[m.damage], 16);
                }
                m.animState = 4;
                m.animIndex = 4;
            }
        }
        // The projectile effect spawns at step 5, while the pose is still frame 4; its last
        // argument is 1 here.
        if (m.animStep == 5) {
            GameClient.spawnEffect(0, m, m.sprite, m.posX, m.posY - 15, m.sound, m.extra, 1);
        }
        ++m.animStep;
    }
}
