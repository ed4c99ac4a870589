package app.packet;

public final class MeleeStrikeAnimator extends AnimationStep
{
    public final void onPrepare(final Frame frame) {
    }
    
    /**
     * Eight-step strike: steps 0 to 7 set the pose, and step 8 clears actionKind and resets the
     * counters.
     */
    public final void updateAnimation(final ItemList2 m) {
        super.updateAnimation(m);
        if (m.actionKind == 0) {
            return;
        }
        // Steps 0 and 1 show frame 4, 2 and 3 frame 5, 4 and 5 frame 6, and 6 and 7 frame 7.
        if (m.animStep == 8) {
            m.actionKind = 0;
            m.animStep = 0;
            m.animIndex = 0;
        }
        else {
            if (m.animStep == 7) {
                m.animState = 5;
                m.animIndex = 7;
            }
            else if (m.animStep == 6) {
                m.animState = 5;
                m.animIndex = 7;
            }
            else if (m.animStep == 5) {
                m.animState = 5;
                m.animIndex = 6;
            }
            else if (m.animStep == 4) {
                m.animState = 5;
                m.animIndex = 6;
            }
            else if (m.animStep == 3) {
                m.animState = 4;
                m.animIndex = 5;
            }
            else if (m.animStep == 2) {
                m.animState = 4;
                m.animIndex = 5;
            }
            else {
                m.animState = 4;
                m.animIndex = 4;
            }
        }
        // The hit effect spawns on step 3, mid-swing, raised 15 pixels above the actor; its last
        // argument is 0 here, against 1 in the ranged strike.
        if (m.animStep == 3) {
            GameClient.spawnEffect(0, m, m.sprite, m.posX, m.posY - 15, m.sound, m.extra, 0);
        }
        ++m.animStep;
    }
}
