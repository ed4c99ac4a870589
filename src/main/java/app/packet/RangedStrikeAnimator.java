/*
 * Plays a ranged strike on an ItemList2 from a tick-indexed frame script: a direction-offset
 * effect appears at tick 1, the hit fires at tick 5, and the strike ends at tick 15.
 */
package app.packet;

public final class RangedStrikeAnimator extends SkillHandler
{
    public final void handle(final EffectInstance event) {
    }
    
    public final void update(final ItemList2 m) {
        super.update(m);
        if (m.state == 0) {
            return;
        }
        // Ticks 0-6 show action 4 frame 4, 7-8 frame 5, then action 5 shows frames 6 and 7 for two
        // ticks each. Ticks 13 and 14 fall to the default action 4 frame 4 before the reset at 15.
        if (m.tick == 15) {
            m.state = 0;
            m.tick = 0;
            m.frame = 0;
        }
        else {
            if (m.tick == 12) {
                m.action = 5;
                m.frame = 7;
            }
            else if (m.tick == 11) {
                m.action = 5;
                m.frame = 7;
            }
            else if (m.tick == 10) {
                m.action = 5;
                m.frame = 6;
            }
            else if (m.tick == 9) {
                m.action = 5;
                m.frame = 6;
            }
            else if (m.tick == 8) {
                m.action = 4;
                m.frame = 5;
            }
            else if (m.tick == 7) {
                m.action = 4;
                m.frame = 5;
            }
            else {
                if (m.tick == 1) {
                    // Plays effect 16 once at step 1, offset by the direction tables.
                    EffectLayer.spawn(m.x + SkillHandler.offsetX[m.direction], m.y + SkillHandler.offsetY[m.direction], 16);
                }
                m.action = 4;
                m.frame = 4;
            }
        }
        // The hit fires once, at tick 5, 15 px above m, with final argument 1.
        if (m.tick == 5) {
            GameClient.spawnHit(0, m, m.target, m.x, m.y - 15, m.damage, m.effect, 1);
        }
        ++m.tick;
    }
}
