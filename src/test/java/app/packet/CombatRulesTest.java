/*
 * Steps combat handlers, status effects and unit timers directly on hand-built units, calling
 * their update methods in loops instead of waiting for frames. Client.start still runs so that
 * shared statics such as AlertBox.gameScreen exist. EffectLayer.effects is emptied before each
 * test because count reads it. The attacker helper builds an ItemList2 aimed from x 60 at the
 * target and updates its handler until state returns to 0, so every hit has landed when it
 * returns.
 */
package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/** The rules the fights rest on, stepped by hand while no game screen runs them. */
public class CombatRulesTest {
    private Unit target;

    @Before
    public void start() throws Exception {
        Client.start();
        EffectLayer.effects.removeAllElements();
        // The target stands at x 100 with 200 of 400 HP; an ownerId of -1 keeps it apart from the
        // player.
        target = unit(100);
    }

    private static Unit unit(int x) {
        Unit unit = new Unit();
        unit.x = (short) x;
        unit.y = 100;
        unit.ownerId = -1;
        unit.hp = 200;
        unit.maxHp = 400;
        return unit;
    }

    private ItemList2 attacker(int damage, SkillHandler handler) {
        ItemList2 m = new ItemList2();
        m.x = 60;
        m.y = 100;
        m.direction = 3;
        // State 1 starts the handler; the loop below runs until the handler sets it back to 0.
        m.state = 1;
        m.damage = damage;
        m.target = target;
        m.handler = handler;
        while (m.state != 0) {
            handler.update(m);
        }
        return m;
    }

    /** How many labels with this text float, and how many sparks of this kind play. */
    private static int count(String label, int spark) {
        int n = 0;
        for (int i = 0; i < EffectLayer.effects.size(); i++) {
            BaseView effect = (BaseView) EffectLayer.effects.elementAt(i);
            // Labels match on their first text. Sparks must be exactly BaseView, so subclasses are
            // skipped. A null label matches no FloatingDamage and counts only sparks.
            if (effect instanceof FloatingDamage ? ((FloatingDamage) effect).labels[0].equals(label)
                : effect.getClass() == BaseView.class && effect.kind == spark) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aMultiHitSplitsItsDamageOverItsHitCountAndTheTargetTakesItOnce() {
        MultiHitHandler handler = new MultiHitHandler(0);
        handler.setIndex(2);
        // Index 2 loads a hit count of 3.
        assertEquals(3, handler.loadHitCount());
        target.pendingDamage = 90;
        // 90 over 3 hits makes three "-30" labels, and the 90 pending damage leaves 200 - 90 = 110
        // HP, taken once.
        attacker(90, handler);
        assertEquals(3, count("-30", -1));
        assertEquals(110, target.hp);
        // 2000000 is no number: each hit gets it whole and none shows
        EffectLayer.effects.removeAllElements();
        attacker(2000000, handler);
        // Only three sparks of kind 2 are in the layer, with no label, and HP stays 110.
        assertEquals(3, count(null, 2));
        assertEquals(3, EffectLayer.effects.size());
        assertEquals(110, target.hp);
    }

    @Test
    public void aGroupAttackHitsEachTargetAtTickTenAndItsScatteredHitsOnlyShow() {
        Unit other = unit(140);
        Vector targets = new Vector();
        targets.addElement(target);
        targets.addElement(other);
        // Each target owes 50, so each goes from 200 to 150 HP.
        target.pendingDamage = other.pendingDamage = 50;
        GroupAttackHandler handler = new GroupAttackHandler(0);
        handler.setTargets(targets);
        attacker(50, handler);
        assertEquals(150, target.hp);
        assertEquals(150, other.hp);
        // one hit each at tick 10, then one to three each on ticks 13 to 15
        int hits = count("-50", -1);
        assertTrue(hits >= 8 && hits <= 20);
    }

    @Test
    public void aFloatingDropRewardLabelsItsTargetsAndSkipsAStatusBeyondTheNames() {
        Vector targets = new Vector();
        targets.addElement(target);
        DropRewardHandler handler = new DropRewardHandler(true);
        handler.setTargets(targets);
        ItemList2 m = new ItemList2();
        m.state = 1;
        m.damage = 40;
        // One past the last name index, so no status name is shown and only the "-40" label
        // appears.
        m.effect = StatusNames.names.length;
        while (m.state != 0) {
            handler.update(m);
        }
        assertEquals(1, count("-40", -1));
    }

    @Test
    public void statusEffectsUndoTheirChangeWhenTheyEndAndAStunLocksOnlyThePlayer() throws Exception {
        target.effects.addElement(new StatusEffect((short) 5, 0, target));
        target.effects.addElement(new StatusEffect((short) 3, 0, target));
        target.effects.addElement(new StatusEffect((short) 0, 0, target));
        // Adding these effects halves maxHp from 400 to 200 and dims the unit. inputLocked stays
        // false, because this unit is not the game screen's player.
        assertEquals(200, target.maxHp);
        assertTrue(target.dimmed);
        assertFalse(AlertBox.gameScreen.inputLocked);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                // Updated on every poll, so the effects expire in real time and undo their
                // changes.
                target.updateEffects();
                return target.effects.isEmpty();
            }
        });
        assertEquals(400, target.maxHp);
        assertFalse(target.dimmed);
    }

    @Test
    public void timedEffectsBuffsAndPeriodicDamageEndWithoutKilling() {
        long now = System.currentTimeMillis();
        target.addTimedEffect(1, 0, 0, now + 60000L, true, true, true, 0, (byte) 0, (byte) 0);
        target.addTimedEffect(1, 0, 0, now - 1L, false, false, false, 0, (byte) 0, (byte) 0);
        // The timer that already ended is not kept, so only the one ending a minute from now is
        // stored.
        assertEquals(1, target.timers.size());
        assertFalse(target.noBlockingEffects());
        // A single updateTimers call turns noBlockingEffects true, though the kept timer is still
        // running.
        target.updateTimers();
        assertTrue(target.noBlockingEffects());
        AnimatedSprite2 root = new AnimatedSprite2(5);
        root.flag = 1;
        root.endTime = now + 60000L;
        target.addDebuff(root, 0);
        target.addDebuff(new AnimatedSprite2(5), 0);
        // A second sprite of kind 5 is not added, and the root with flag 1 stops movement.
        assertEquals(1, target.debuffs.size());
        assertFalse(target.canMove());
        root.endTime = now - 1L;
        // each ended sprite goes in the same update, also the one after an ended one
        AnimatedSprite2 next = new AnimatedSprite2(6);
        next.endTime = now - 1L;
        target.addDebuff(next, 0);
        target.addBuff(root, 0);
        target.addBuff(next, 0);
        // One update removes every ended sprite, both debuffs and buffs, including the one right
        // after an ended one.
        target.updateBuffs();
        assertTrue(target.canMove());
        assertTrue(target.debuffs.isEmpty() && target.buffs.isEmpty());
        target.hp = 50;
        target.effectInterval = 1;
        target.effectDamage = 100;
        target.updateKnockback();
        // 100 damage on 50 HP stops at 1 HP and clears the interval to 0.
        assertEquals(1, target.hp);
        assertEquals(0, target.effectInterval);
        // an interval that does not divide 36 ends it too: 36 seconds of damage every 5 seconds
        target.hp = 200;
        target.effectInterval = 5;
        target.effectDamage = 1;
        for (int i = 0; i < 8; i++) {
            // Resetting the last time makes each call due, so eight calls deal 1 each: 200 goes to
            // 192.
            target.effectLastTime = 0L;
            target.updateKnockback();
        }
        assertEquals(192, target.hp);
        assertEquals(0, target.effectInterval);
    }
}
