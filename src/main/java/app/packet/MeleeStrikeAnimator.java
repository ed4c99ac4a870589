/*
 * Plays a short melee strike on an ItemList2 from a tick-indexed frame script: after the parent's
 * update, each step picks action and frame from the tick, fires one hit at tick 3 and ends at tick
 * 8.
 */
package app.packet;

public final class MeleeStrikeAnimator extends SkillHandler
{
    public final void handle(final EffectInstance event) {
    }
    
    public final void update(final ItemList2 m) {
        super.update(m);
        // A state of 0 means no strike is running, so only the parent's update happens.
        if (m.state == 0) {
            return;
        }
        // Ticks 0-1 show action 4 frame 4, ticks 2-3 frame 5, then action 5 shows frames 6 and 7
        // for two ticks each; tick 8 clears state, tick and frame.
        if (m.tick == 8) {
            m.state = 0;
            m.tick = 0;
            m.frame = 0;
        }
        else {
            if (m.tick == 7) {
                m.action = 5;
                m.frame = 7;
            }
            else if (m.tick == 6) {
                m.action = 5;
                m.frame = 7;
            }
            else if (m.tick == 5) {
                m.action = 5;
                m.frame = 6;
            }
            else if (m.tick == 4) {
                m.action = 5;
                m.frame = 6;
            }
            else if (m.tick == 3) {
                m.action = 4;
                m.frame = 5;
            }
            else if (m.tick == 2) {
                m.action = 4;
                m.frame = 5;
            }
            else {
                m.action = 4;
                m.frame = 4;
            }
        }
        // The hit starts 15 px above m's position, carrying m's damage and effect; its final
        // argument is 0 here and 1 in the ranged script.
        if (m.tick == 3) {
            GameClient.spawnHit(0, m, m.target, m.x, m.y - 15, m.damage, m.effect, 0);
        }
        ++m.tick;
    }
}
