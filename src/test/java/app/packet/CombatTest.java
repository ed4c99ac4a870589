/*
 * Fights the village chicken through the running game. Attacks go out through game.service.attack
 * with a skill number. The tests then poll the game screen's effects, EffectLayer.effects or
 * GameClient.floatingEffects until a handler, a label or the end of an effect shows. Before each
 * test, a new hero enters, the unit named "Gà" is looked up in game.objects, and the player is
 * placed at (150, 200). snapshot copies a vector under its lock so the polls can read it while the
 * frame loop changes it.
 */
package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/** Fights in the village against the server stand-in: each hero fights its own copy of the chicken. */
public class CombatTest {
    /**
     * Static, so each test's account and hero names differ.
     */
    private static int count;
    private GameClient game;
    private Unit chicken;

    @Before
    public void start() throws Exception {
        Client.start();
        count++;
        Client.enterGame("fight" + count, "Fighter" + count);
        game = AlertBox.gameScreen;
        // If several objects have that name, the last one found is kept.
        for (int i = 0; i < game.objects.size(); i++) {
            if (((Entity) game.objects.elementAt(i)).name.equals("Gà")) {
                chicken = (Unit) game.objects.elementAt(i);
            }
        }
        game.player.x = 150;
        game.player.y = 200;
    }

    static Object[] snapshot(Vector vector) {
        // Vector's own methods lock the vector itself, so holding that lock keeps size and
        // copyInto in step.
        synchronized (vector) {
            Object[] all = new Object[vector.size()];
            vector.copyInto(all);
            return all;
        }
    }

    /** Waits for an object of this class among the effects playing, the game screen's or the layer's. */
    static Object waitForEffect(final Vector effects, final Class type) throws InterruptedException {
        final Object[] found = new Object[1];
        Client.waitFor(new Client.Check() {
            public boolean done() {
                Object[] all = snapshot(effects);
                for (int i = 0; i < all.length; i++) {
                    // ItemList2 and EffectInstance carry a handler. The handler's class is
                    // matched, but the wrapper is returned so waitForEnd can watch for it.
                    Object effect = all[i] instanceof ItemList2 ? ((ItemList2) all[i]).handler
                        : all[i] instanceof EffectInstance ? ((EffectInstance) all[i]).handler : all[i];
                    if (type.isInstance(effect)) {
                        found[0] = all[i];
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    static void waitForEnd(final Vector effects, final Object effect) throws InterruptedException {
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return !effects.contains(effect);
            }
        });
    }

    /** Waits for a floating label with this text over the unit. */
    static void waitForLabel(final String text, final Entity over) throws InterruptedException {
        Client.waitFor(new Client.Check() {
            public boolean done() {
                Object[] all = snapshot(EffectLayer.effects);
                for (int i = 0; i < all.length; i++) {
                    // Counts as over the unit when within 25 px horizontally; either of the two
                    // label texts may match.
                    if (all[i] instanceof FloatingDamage && Math.abs(((FloatingDamage) all[i]).x - over.x) <= 25) {
                        String[] labels = ((FloatingDamage) all[i]).labels;
                        if (text.equals(labels[0]) || text.equals(labels[1])) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private void attack(int skill) {
        game.service.attack(chicken.objectId, skill);
    }

    @Test
    public void eachSkillPlaysItsPoseAndItsHitsLandOnTheTarget() throws Exception {
        // The first -5 press makes the chicken the target; the next presses cast skill 0, which
        // the loop waits for without calling attack.
        Client.key(-5);
        assertSame(chicken, game.target);
        Client.key(-5);
        Client.key(Client.DOWN);
        Client.key(Client.DOWN);
        Client.key(Client.DOWN);
        Client.key(-5);
        Class[] handlers = {GroupAttackHandler.class, MultiHitHandler.class, DropRewardHandler.class, DropRewardHandler.class,
            MeleeStrikeAnimator.class, RangedStrikeAnimator.class, SpriteEffectRenderer.class};
        for (int skill = 0; skill < handlers.length; skill++) {
            if (skill > 0) {
                attack(skill);
            }
            final ItemList2 m = (ItemList2) waitForEffect(game.effects, handlers[skill]);
            // Waiting for frame 4 and then for removal makes each skill finish before the next
            // starts.
            Client.waitFor(new Client.Check() {
                public boolean done() {
                    return m.frame >= 4;
                }
            });
            waitForEnd(game.effects, m);
        }
        attack(7);
        // Skill 7 plays a ListGroupHandler event that fires a HomingShot in the effect layer; both
        // must end.
        Object event = waitForEffect(game.effects, ListGroupHandler.class);
        waitForEnd(EffectLayer.effects, waitForEffect(EffectLayer.effects, HomingShot.class));
        waitForEnd(game.effects, event);
        // 10, 15, a miss, 10, 15, a miss, 10 and 15 of its 100 HP
        Client.frames(25);
        // 100 - 10 - 15 - 0 - 10 - 15 - 0 - 10 - 15 = 25.
        assertEquals(25, chicken.hp);
    }

    @Test
    public void hitsShowTheDamageTheStatusNameOrMiss() throws Exception {
        // Each attack shows its damage and status name over the chicken, and its reply over the
        // player.
        attack(2);
        waitForLabel("-10", chicken);
        waitForLabel("Choáng", chicken);
        waitForLabel("MISS", game.player);
        attack(3);
        waitForLabel("-15", chicken);
        waitForLabel("Trúng độc", chicken);
        waitForLabel("-15", game.player);
        attack(4);
        waitForLabel("MISS", chicken);
    }

    @Test
    public void projectilesFlyAndLand() throws Exception {
        attack(7);
        waitForEnd(EffectLayer.effects, waitForEffect(EffectLayer.effects, HomingShot.class));
        waitForLabel("-10", chicken);
        attack(8);
        waitForEnd(EffectLayer.effects, waitForEffect(EffectLayer.effects, CoinEffect.class));
        waitForLabel("-15", chicken);
        attack(9);
        waitForEnd(EffectLayer.effects, waitForEffect(EffectLayer.effects, TrailEffect.class));
        attack(10);
        waitForEnd(EffectLayer.effects, waitForEffect(EffectLayer.effects, BounceEffect.class));
        attack(11);
        waitForEnd(GameClient.floatingEffects, waitForEffect(GameClient.floatingEffects, FloatingNumberEffect.class));
        attack(12);
        waitForEnd(EffectLayer.effects, waitForEffect(EffectLayer.effects, LineGraph.class));
        // 10, 15, a miss, 10, 15 and a miss of its 100 HP
        assertEquals(50, chicken.hp);
    }

    private boolean hasStatus(int kind) {
        // Read from a snapshot, because the frame loop removes ended effects meanwhile.
        Object[] all = snapshot(game.player.effects);
        for (int i = 0; i < all.length; i++) {
            if (((StatusEffect) all[i]).kind == kind) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void strikesBackBringEachStatusEffectBuffsAndTimersThatEnd() throws Exception {
        // Six strikes back bring status kinds 0 to 5. With all of them active, input locks, maxHp
        // halves from 5000 to 2500, movement stops and three timers run.
        for (int i = 0; i < 6; i++) {
            attack(12);
        }
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return hasStatus(0) && hasStatus(1) && hasStatus(2) && hasStatus(3) && hasStatus(4) && hasStatus(5);
            }
        });
        assertTrue(game.inputLocked);
        assertTrue(game.player.dimmed);
        assertEquals(2500, game.player.maxHp);
        assertFalse(game.player.canMove());
        assertEquals(3, game.player.timers.size());
        // Everything must end by itself; afterwards each change is undone, the interval is 0 and
        // HP stays above 0.
        Client.waitFor(new Client.Check() {
            public boolean done() {
                return game.player.effects.isEmpty() && game.player.buffs.isEmpty() && game.player.debuffs.isEmpty()
                    && game.player.timers.isEmpty();
            }
        });
        assertFalse(game.inputLocked);
        assertFalse(game.player.dimmed);
        assertEquals(5000, game.player.maxHp);
        assertTrue(game.player.canMove());
        assertEquals(0, game.player.effectInterval);
        assertTrue(game.player.hp > 0);
    }

    @Test
    public void aKilledCreatureDiesDropsItsRewardAndCallsTheBossWithItsImage() throws Exception {
        // 10, 15, a miss, 10, 15, a miss, 10, 15, a miss, 10 and 15 make 100
        for (int i = 0; i < 11; i++) {
            attack(12);
        }
        Client.waitFor(new Client.Check() {
            public boolean done() {
                // The dead chicken is removed from the objects and marked finished.
                return !game.objects.contains(chicken);
            }
        });
        assertTrue(chicken.finished);
        FloatingLabel item = null;
        // The last FloatingLabel in the objects is taken as the dropped item, at the chicken's x.
        for (int i = 0; i < game.objects.size(); i++) {
            if (game.objects.elementAt(i) instanceof FloatingLabel) {
                item = (FloatingLabel) game.objects.elementAt(i);
            }
        }
        assertEquals(chicken.x, item.x);
        assertEquals("Da thú", item.name);
        assertNotNull(game.reward);
        Client.waitFor(new Client.Check() {
            public boolean done() {
                // The boss comes last in the objects; the wait holds until its image has loaded.
                Object last = game.objects.lastElement();
                return last instanceof Unit && ((Unit) last).boss != null && ((Unit) last).boss.image != null;
            }
        });
        Unit boss = (Unit) game.objects.lastElement();
        assertEquals("Chúa tể Làng", boss.name);
        assertEquals(1, boss.boss.loadFrames().size());
    }
}
