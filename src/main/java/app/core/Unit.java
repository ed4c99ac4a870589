/*
 * Base for game units: it holds combat stats, three effect lists and motion state. Each physics
 * step updates the effects, then advances a jump and decays a push, then runs the Sprite step.
 * Buffs and debuffs are AnimatedSprite2 lists matched by spriteId, while skill effects are
 * SkillEffect lists matched by id; both kinds tick and drop entries that finish. updateRecovery
 * does one of two things: a pending-kill reset with a push, or a periodic drain of recoveryTime.
 * One Random, seeded at class load, is shared by all units.
 */
package app.core;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class Unit extends Sprite {
    /**
     * Countdown for the periodic damage effect; it starts at 36 and goes back to 36 whenever the
     * effect ends.
     */
    public short tickCounter;
    public int state, timer, recoveryTime, stepRate, jumpOffset, jumpVelocity, velocityX, velocityY, offsetX, offsetY;
    public short armor, damage, accuracy, evasion, critRate, attackRange;
    public int experience, maxExperience, gold, score;
    public byte level, animFrame, direction;
    public byte team = -1;
    /**
     * Holds Point objects, which updateEffects updates and render draws.
     */
    public Vector effectList = new Vector();
    public boolean locked = false;
    /**
     * Shared by every unit and null after clears.
     */
    public static Random random;

    /**
     * Buff and debuff entries are AnimatedSprite2; any entry with state 1 makes isIdle and isFree
     * return false.
     */
    public Vector buffs = new Vector();
    public Vector debuffs = new Vector();
    public Vector skillEffects = new Vector();

    static {
        Static.regClass(18);
        cinitclone();
    }

    /**
     * The static initializer also calls this; each later call replaces the shared Random with a
     * newly seeded one.
     */
    public static void cinitclone() {
        random = new Random(System.currentTimeMillis());
    }

    public Unit() {
        this.tickCounter = 36;
    }

    /**
     * Every state change restarts timer at 20.
     */
    public void setState(int newState) {
        this.state = newState;
        this.timer = 20;
    }

    /**
     * Matches entries by spriteId. With flag 1, an existing match has nextFrameTime zeroed and
     * nothing is added. With flag 0, the buff is appended only if no match exists. Any other flag
     * changes nothing, and a duplicate id is never added.
     */
    public final void addOrRefreshBuff(AnimatedSprite2 buff, int flag) {
        for (int i = 0; i < this.buffs.size(); i++) {
            if (((AnimatedSprite2)this.buffs.elementAt(i)).spriteId == buff.spriteId) {
                if (flag == 1) {
                    ((AnimatedSprite2)this.buffs.elementAt(i)).nextFrameTime = 0;
                }
                return;
            }
        }
        if (flag == 0) {
            this.buffs.addElement(buff);
        }
    }

    /**
     * Follows the same rules as addOrRefreshBuff, applied to the debuff list.
     */
    public final void addOrRefreshDebuff(AnimatedSprite2 debuff, int flag) {
        for (int i = 0; i < this.debuffs.size(); i++) {
            if (((AnimatedSprite2)this.debuffs.elementAt(i)).spriteId == debuff.spriteId) {
                if (flag == 1) {
                    ((AnimatedSprite2)this.debuffs.elementAt(i)).nextFrameTime = 0;
                }
                return;
            }
        }
        if (flag == 0) {
            this.debuffs.addElement(debuff);
        }
    }

    public final void setRecoveryTime(int timeMs) {
        this.recoveryTime = timeMs;
    }

    /**
     * Advances every buff and debuff by one frame and removes those that report finished; a null
     * list is skipped.
     */
    public final void tickBuffs() {
        AnimatedSprite2 effect;
        if (this.buffs != null) {
            for (int i = 0; i < this.buffs.size(); i++) {
                effect = (AnimatedSprite2)this.buffs.elementAt(i);
                effect.advanceFrame();
                if (effect.isFinished()) {
                    // After a removal the next element moves into slot i, so i steps back to
                    // update it too.
                    this.buffs.removeElementAt(i--);
                }
            }
        }
        if (this.debuffs != null) {
            for (int i = 0; i < this.debuffs.size(); i++) {
                effect = (AnimatedSprite2)this.debuffs.elementAt(i);
                effect.advanceFrame();
                if (effect.isFinished()) {
                    this.debuffs.removeElementAt(i--);
                }
            }
        }
    }

    /**
     * Does nothing here; updateRecovery passes its clamped push to this method, and a subclass may
     * override it to act on the push.
     */
    public void applyPush(int vx, int vy) {
    }

    /**
     * A pending kill clears every damage-over-time field and sets recoveryTime to 0 before
     * pushing.
     */
    public void updateRecovery() {
        if (this.pendingKill) {
            this.recoveryTime = 0;
            this.pendingKill = false;
            this.poisonInterval = 0;
            this.poisonLastTick = 0;
            this.tickCounter = 36;
            this.poisonDamage = 0;
            int vx = 0;
            int vy = 0;
            // The push is twice the distance of posX and posY from 5. For example, posX 30 and
            // posY 5 give (50, 0), which the loop halves to 25, 12, then 6, so the push is (6, 0).
            vx = (this.posX - 5) << 1;
            vy = (this.posY - 5) << 1;
            // Halve the push until it fits within the allowed range
            while (vx > 10 || vy > 10 || vx < -10 || vy < -10) {
                vx >>= 1;
                vy >>= 1;
            }
            applyPush(vx, vy);
        } else {
            // Periodic damage, applied once per interval (in seconds)
            if ((System.currentTimeMillis() - this.poisonLastTick >= this.poisonInterval * 1000) & (this.poisonInterval > 0)) {
                this.recoveryTime -= this.poisonDamage;
                // tickCounter starts at 36 and loses the interval on each hit; the effect ends once
                // it reaches or passes 0, for example interval 3 after 12 hits, interval 5 after 8.
                this.tickCounter -= this.poisonInterval;
                this.poisonLastTick = System.currentTimeMillis();
                if (this.tickCounter <= 0) {
                    this.poisonInterval = 0;
                    this.tickCounter = 36;
                }
                // Damage never leaves recoveryTime below 1: at 0 or less it is set to 1 and the
                // whole effect is cleared.
                if (this.recoveryTime <= 0) {
                    this.recoveryTime = 1;
                    this.poisonDamage = 0;
                    this.poisonInterval = 0;
                    this.tickCounter = 36;
                }
            }
        }
    }

    public final void updateEffects() {
        if (this.effectList.size() > 0) {
            for (int i = 0; i < this.effectList.size(); i++) {
                ((Point)this.effectList.elementAt(i)).update();
            }
        }
    }

    /**
     * The order is fixed: effect lists first, then the jump, then the push, then the Sprite step.
     */
    public void updatePhysics() {
        updateEffects();
        updateSkillEffects();

        // A jump runs while jumpOffset is negative; velocity grows by 1 per step and the offset
        // stops at 0. startJump's -3/-5 gives -8, -12, -15, -17, -18, -18, -17, -15, -12, -8, -3,
        // 0.
        if (this.jumpOffset < 0) {
            this.jumpOffset += this.jumpVelocity;
            this.jumpVelocity++;
            if (this.jumpOffset > 0) {
                this.jumpOffset = 0;
            }
        }
        // Each axis moves by its velocity, which then decays by 1 toward 0, so a velocity of 4
        // adds 4+3+2+1 = 10 in total.
        this.offsetX += this.velocityX;
        this.offsetY += this.velocityY;
        if (this.velocityX > 0) {
            this.velocityX--;
        }
        if (this.velocityX < 0) {
            this.velocityX++;
        }
        if (this.velocityY > 0) {
            this.velocityY--;
        }
        if (this.velocityY < 0) {
            this.velocityY++;
        }
        // Once both velocities are 0, each offset halves per step, for example 10, 5, 2, 1, 0.
        // Values of 1 or less, including every negative value, snap straight to 0.
        if (this.velocityX == 0 && this.velocityY == 0) {
            if (this.offsetX > 1) {
                this.offsetX >>= 1;
            } else {
                this.offsetX = 0;
            }
            if (this.offsetY > 1) {
                this.offsetY >>= 1;
            } else {
                this.offsetY = 0;
            }
        }
        super.updatePhysics();
    }

    /**
     * Draws only the Point effects; skill effects are drawn by their own render methods.
     */
    public void render(Graphics g) {
        renderEffects(g);
    }

    public final void renderEffects(Graphics g) {
        if (this.effectList.size() > 0) {
            for (int i = 0; i < this.effectList.size(); i++) {
                ((Point)this.effectList.elementAt(i)).draw(g);
            }
        }
    }

    public void startJump() {
        this.jumpOffset = -3;
        this.jumpVelocity = -5;
    }

    /**
     * The velocity points away from other and is doubled, then halved until both axes lie within
     * -4..4. An offset of (10, 3) gives (20, 6), then (10, 3), then (5, 1), then (2, 0).
     */
    public void knockbackFrom(Sprite other) {
        this.jumpOffset = -3;
        this.jumpVelocity = -3;
        this.velocityX = (short) ((this.posX - other.posX) << 1);
        this.velocityY = (short) ((this.posY - other.posY) << 1);
        while (this.velocityX > 4 || this.velocityY > 4 || this.velocityX < -4 || this.velocityY < -4) {
            this.velocityX >>= 1;
            this.velocityY >>= 1;
        }
    }

    /**
     * Returns false while any buff or debuff has state 1, or while the unit is locked or frozen;
     * isFree makes exactly the same checks.
     */
    public final boolean isIdle() {
        int i;
        AnimatedSprite2 effect;
        if (this.buffs != null) {
            for (i = 0; i < this.buffs.size(); i++) {
                effect = (AnimatedSprite2)this.buffs.elementAt(i);
                if (effect.state == 1) {
                    return false;
                }
            }
        }
        if (this.debuffs != null) {
            for (i = 0; i < this.debuffs.size(); i++) {
                effect = (AnimatedSprite2)this.debuffs.elementAt(i);
                if (effect.state == 1) {
                    return false;
                }
            }
        }
        return (this.locked || this.frozen) ? false : true;
    }

    public final boolean isFree() {
        int i;
        AnimatedSprite2 effect;
        if (this.buffs != null) {
            for (i = 0; i < this.buffs.size(); i++) {
                effect = (AnimatedSprite2)this.buffs.elementAt(i);
                if (effect.state == 1) {
                    return false;
                }
            }
        }
        if (this.debuffs != null) {
            for (i = 0; i < this.debuffs.size(); i++) {
                effect = (AnimatedSprite2)this.debuffs.elementAt(i);
                if (effect.state == 1) {
                    return false;
                }
            }
        }
        return (this.locked || this.frozen) ? false : true;
    }

    /**
     * Updates each SkillEffect and removes those that finish. Both i and the cached count step
     * back, so the element that shifts into slot i is still updated. Null entries are skipped and
     * stay in the list.
     */
    public final void updateSkillEffects() {
        int effectCount = this.skillEffects.size();
        if (effectCount > 0) {
            for (int i = 0; i < effectCount; i++) {
                SkillEffect effect = (SkillEffect)this.skillEffects.elementAt(i);
                if (effect != null) {
                    effect.update();
                    if (effect.finished) {
                        this.skillEffects.removeElement(effect);
                        effectCount--;
                        i--;
                    }
                }
            }
        }
    }

    /**
     * Draws each skill effect at (x, y), adding its heightOffset to y only when enableY is set.
     */
    public final void renderSkillEffects(Graphics g, int x, int y, boolean enableY) {
        int effectCount = this.skillEffects.size();
        if (effectCount > 0) {
            for (int i = 0; i < effectCount; i++) {
                SkillEffect effect = (SkillEffect)this.skillEffects.elementAt(i);
                if (effect != null) {
                    effect.draw(g, x, y + (enableY ? effect.heightOffset : (byte)0));
                }
            }
        }
    }

    /**
     * Works like renderSkillEffects but calls each effect's drawOverlay.
     */
    public final void renderSkillEffectsAt(Graphics g, int x, int y, boolean enableY) {
        int effectCount = this.skillEffects.size();
        if (effectCount > 0) {
            for (int i = 0; i < effectCount; i++) {
                SkillEffect effect = (SkillEffect)this.skillEffects.elementAt(i);
                if (effect != null) {
                    effect.drawOverlay(g, x, y + (enableY ? effect.heightOffset : (byte)0));
                }
            }
        }
    }

    /**
     * An effect with an existing id only has its duration replaced; slotIndex and flags are ignored,
     * and heightOffset goes to setVariant.
     */
    public final void addSkillEffect(int effectId, int slotIndex, int flags, long durationMs, boolean cyclic, boolean standOnEntity, boolean flipped, int amount, byte heightOffset, byte style) {
        int effectCount = this.skillEffects.size();

        if (effectCount > 0) {
            for (int i = 0; i < effectCount; i++) {
                SkillEffect existing = (SkillEffect)this.skillEffects.elementAt(i);
                // Only the first match is refreshed; when effects are added only through these
                // methods, ids stay unique.
                if (existing != null && existing.id == effectId) {
                    existing.duration = durationMs;
                    return;
                }
            }
        }

        SkillEffect effect = new SkillEffect(effectId, durationMs, cyclic, standOnEntity, flipped, 0, style);
        effect.setVariant(heightOffset);
        this.skillEffects.addElement(effect);
    }

    /**
     * Uses the same refresh-or-add rule as addSkillEffect, but a new effect is built with the
     * two-argument SkillEffect constructor.
     */
    public final void addTimedEffect(int effectId, int slotIndex, int flags, long durationMs) {
        int effectCount = this.skillEffects.size();

        if (effectCount > 0) {
            for (int i = 0; i < effectCount; i++) {
                SkillEffect existing = (SkillEffect)this.skillEffects.elementAt(i);
                if (existing != null && existing.id == effectId) {
                    existing.duration = durationMs;
                    return;
                }
            }
        }

        SkillEffect effect = new SkillEffect(effectId, durationMs);
        this.skillEffects.addElement(effect);
    }

    /**
     * True when no non-null skill effect is blocking; an empty list gives true.
     */
    public final boolean isEffectsDone() {
        for (int i = 0; i < this.skillEffects.size(); i++) {
            SkillEffect effect = (SkillEffect)this.skillEffects.elementAt(i);
            if (effect != null && effect.blocking) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts a hop that, through updatePhysics, peaks at -14 and falls back to 0.
     */
    public final void setStunned() {
        this.jumpOffset = -4;
        this.jumpVelocity = -4;
    }

    /**
     * Starts a shorter hop, and calls die if recoveryTime is already 0 or below.
     */
    public final void setKnockedDown() {
        this.jumpOffset = -2;
        this.jumpVelocity = -2;
        if (this.recoveryTime <= 0) {
            die();
        }
    }

    public byte getKind() {
        return 0;
    }

    /**
     * Reports actionType, which Unit inherits rather than declares.
     */
    public final byte getRank() {
        return this.actionType;
    }

    public final short getAttackRange() {
        return this.attackRange;
    }

    public final short getArmor() {
        return this.armor;
    }

    /**
     * After this call, random stays null until cinitclone runs again.
     */
    public static void clears() {
        random = null;
    }
}
