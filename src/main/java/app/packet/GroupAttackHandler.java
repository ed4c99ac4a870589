/*
 * Skill handler for attacks on several units. After the base update, unless the actor went back to
 * state 0, it animates the actor. At tick 10 it spawns one hit per listed target, or on m.target
 * when the list is empty. On each update from tick 13 on, it adds scattered extra hits around each
 * of them.
 */
package app.packet;

import java.util.Vector;

public final class GroupAttackHandler extends SkillHandler {
    private Vector targets = new Vector();

    public GroupAttackHandler(int mode) {}

    public final void setTargets(Vector list) {
        // The list must not be null, because update calls size() on it without a check.
        targets = list;
    }

    public final void setTargetList(Vector list) {
        targets = list;
    }

    public final void update(ItemList2 m) {
        super.update(m);
        if (m.state == 0) {
            return;
        }

        SkillHandler.animate(m);

        if (m.tick == 10) {
            if (targets.size() > 0) {
                for (int i = 0; i < targets.size(); i++) {
                    GameClient.spawnHit(0, m, (Unit) targets.elementAt(i), m.x, m.y - 15, m.damage, m.effect, 1);
                }
            } else {
                GameClient.spawnHit(0, m, m.target, m.x, m.y - 15, m.damage, m.effect, 1);
            }
        }

        if (m.tick >= 13) {
            if (targets.size() > 0) {
                for (int i = 0; i < targets.size(); i++) {
                    spawnEffects(m, (Entity) targets.elementAt(i));
                }
            } else {
                spawnEffects(m, m.target);
            }
        }

        m.tick++;
    }

    // scatters one to three extra hits in a fan above the target
    private static void spawnEffects(ItemList2 m, Entity target) {
        short baseX = target.x;
        int baseY = target.y - 20;

        for (int count = ItemTable.randomInt(3) + 1, i = 0; i < count; i++) {
            int r = ItemTable.randomInt(50) + 50;
            // Point i lies r pixels (50 to 99) from the base along angle i*30 as MathUtil measures
            // it, and shifting by 10 divides by 1024; negating y makes positive sine values move
            // up the screen.
            int x = (r * MathUtil.cos(i * 30)) >> 10;
            int y = -(r * MathUtil.sin(i * 30)) >> 10;
            GameClient.spawnHit(0, m, (Unit) target, baseX + x, baseY + y, m.damage, m.effect, ItemTable.randomInt(2));
        }
    }

    public final void handle(EffectInstance event) {}
}
