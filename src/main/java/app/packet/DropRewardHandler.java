/*
 * Skill handler that drives a 17-tick animation on its actor. At tick 9 it spawns one damage
 * effect per stored target: a DamageEffect from the actor's directional offset or, when floating,
 * a FloatingDamage 30 below the actor. Each effect is labelled with the damage and status name. At
 * tick 16 it returns the actor to state 0 and restarts its frame.
 */
package app.packet;

import java.util.Vector;

public final class DropRewardHandler extends SkillHandler {
    private Vector targets;
    private boolean floating;

    public DropRewardHandler(boolean floating) {
        this.floating = floating;
    }

    public final void setTargets(Vector targets) {
        this.targets = targets;
    }

    /**
     * Same effect as setTargets: either call replaces the list read at tick 9.
     */
    public final void setTargetList(Vector targets) {
        this.targets = targets;
    }

    public final void update(ItemList2 m) {
        m.action = 4;
        // Frame schedule: ticks 0-9 show frame 4, ticks 10-11 frame 5, ticks 12-13 frame 6 and
        // ticks 14-15 frame 7, with action 5 from tick 12. At tick 16 the tick is set to 0, but
        // the increment at the end leaves it at 1.
        if (m.tick == 16) {
            m.state = 0;
            m.tick = 0;
            m.frame = 0;
        } else if (m.tick >= 14 && m.tick < 16) {
            m.action = 5;
            m.frame = 7;
        } else if (m.tick == 13 || m.tick == 12) {
            m.action = 5;
            m.frame = 6;
        } else if (m.tick == 11 || m.tick == 10) {
            m.action = 4;
            m.frame = 5;
        } else {
            m.action = 4;
            m.frame = 4;
        }

        // With no target list nothing is spawned at all, not even the MISS text.
        if (m.tick == 9 && targets != null) {
            if (!floating) {
                // MISS is shown once, above m.target, and not once per target.
                if (m.damage == 0) {
                    AlertBox.gameScreen.showText("MISS", 0, m.target.x, m.target.y - 15, 1, -2);
                }

                for (int i = 0; i < targets.size(); i++) {
                    Unit target = (Unit) targets.elementAt(i);
                    DamageEffect dmg = new DamageEffect(m.x + SkillHandler.offsetX[m.direction], m.y + SkillHandler.offsetY[m.direction], m, target, (byte) 3);

                    // Damage 0 and 2000000 leave the first label unset; the status label is set
                    // only when effect indexes into StatusNames.names.
                    if (m.damage != 0 && m.damage != 2000000) {
                        dmg.labels[0] = "-" + m.damage;
                    }
                    if (m.effect != 0 && m.effect < StatusNames.names.length) {
                        dmg.labels[1] = StatusNames.names[m.effect];
                    }

                    EffectLayer.effects.addElement(dmg);
                }
            } else {
                for (int i = 0; i < targets.size(); i++) {
                    Unit target = (Unit) targets.elementAt(i);
                    FloatingDamage dmg = new FloatingDamage(m.x, m.y + 30, target, 0, true);

                    if (m.damage != 0 && m.damage != 2000000) {
                        dmg.labels[0] = "-" + m.damage;
                    }
                    if (m.effect != 0 && m.effect < StatusNames.names.length) {
                        dmg.labels[1] = StatusNames.names[m.effect];
                    }

                    EffectLayer.effects.addElement(dmg);
                }
            }
        }

        m.tick++;
    }

    public final void handle(EffectInstance event) {}
}
