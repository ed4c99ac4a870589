/*
 * Skill handler that splits damage over several strikes. After the base update it animates the
 * actor, and at tick 10 it either deals a melee hit and rewinds until all strikes are dealt, or,
 * when style is not 0, fires one projectile and spawns two effects on the target.
 */
package app.packet;

public final class MultiHitHandler extends SkillHandler {
    private int index;
    private int style;
    private byte hits;
    private int hitCount;

    public MultiHitHandler(int type) {
        hits = 1;
        hitCount = 0;
        style = 0;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final int loadHitCount() {
        // The count comes from the shared hitCounts table, so setIndex must run first; a count of
        // 0 would make the damage division in update throw.
        hits = (byte) SkillHandler.hitCounts[index];
        return SkillHandler.hitCounts[index];
    }

    public final void update(ItemList2 m) {
        super.update(m);
        if (m.state == 0) {
            return;
        }

        if (m.tick == 15) {
            // hitCount is cleared at tick 15, after the last strike, so the next use starts
            // counting from zero.
            hitCount = 0;
        }

        SkillHandler.animate(m);

        if (m.tick == 10) {
            if (style == 0) {
                // Example: damage 90 with 3 hits deals 30 per strike; the value 2000000 is passed
                // on without being divided.
                GameClient.spawnHit(0, m, m.target, m.x, m.y - 15, m.damage != 2000000 ? m.damage / hits : m.damage, m.effect, 2);
                hitCount++;
                // replay the strike until every hit is dealt
                if (hitCount < hits) {
                    // Setting the tick to 7 makes the increment below give 8, so ticks 8, 9 and 10
                    // replay before the next strike.
                    m.tick = 7;
                }
            } else {
                int offset = 0;

                if (m.direction == 3) {
                    // The projectile starts 10 pixels to the right for direction 3, otherwise 10
                    // pixels to the left.
                    offset = 10;
                } else {
                    offset = -10;
                }

                AlertBox.gameScreen.fireProjectile(m, m.target, offset, -22, m.direction, m.damage != 2000000 ? m.damage / hits : m.damage, 1);
                EffectLayer.spawn(m.target.x, m.target.y - 15, 32);
                EffectLayer.spawn(m.target.x, m.target.y - 10, 9);
            }
        }

        m.tick++;
    }

    public final void handle(EffectInstance event) {}
}
