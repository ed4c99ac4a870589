/*
 * Base for fighting entities, holding stats, buff and debuff lists, skill slots, damage over time
 * and hit motion. Each update call runs effects, then skill slots, then the vertical hop, then
 * knockback and shake decay, and only then the Drawable update. render draws only the effects.
 * Buffs and debuffs are AnimatedSprite lists matched by spriteId. Any entry in state 1, or the
 * frozen or locked flag, makes canAct and canAttack false. updateTimers applies damage over time
 * by wall-clock time and also carries out a pending kill.
 */
package game2;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class CombatEntity extends Drawable {
    static { Static.regClass(18); cinitclone(); }
    public int mode;
    public int timer;
    public int hp;
    public int moveSpeed;
    public int velocityY;
    public int gravity;
    public int knockbackX;
    public int knockbackY;
    public int shakeX;
    public int shakeY;
    public short attack;
    public short strength;
    public short agility;
    public short intellect;
    public short luck;
    public short defense;
    public int spawnX;
    public int spawnY;
    public int targetX;
    public int targetY;
    public byte direction;
    public byte animFrame;
    public byte team;
    public byte targetIndex = -1;
    public Vector effects = new Vector();
    public boolean frozen = false;
    public Vector buffs = new Vector();
    public Vector debuffs = new Vector();
    public Vector skills = new Vector();
    public static java.util.Random random;
    /**
     * Budget for damage-over-time ticks: updateTimers subtracts dotInterval from it on each tick
     * and puts it back to 36 when the effect ends.
     */
    public short cooldown = 36;

    public static void cinitclone() { random = new java.util.Random(System.currentTimeMillis()); }

    /**
     * Every mode change restarts timer at 20.
     */
    public void setMode(int mode) { 
        this.mode = mode; 
        timer = 20; 
    }

    /**
     * With mode 0, a new sprite id is added and an existing one is left alone; with mode 1, an
     * existing one has doneTime reset and an unknown id is not added.
     */
    public final void addBuff(AnimatedSprite sprite, int mode) { 
        for(int i=0;i<buffs.size();i++){ 
            if (((AnimatedSprite)buffs.elementAt(i)).spriteId == sprite.spriteId){ 
                if (mode == 1)
                    ((AnimatedSprite)buffs.elementAt(i)).doneTime = 0; 
                return; 
            } 
        } 
        if (mode == 0) 
            buffs.addElement(sprite); 
    }
    
    /**
     * Same lookup and mode rules as addBuff, applied to the debuff list.
     */
    public final void addDebuff(AnimatedSprite sprite, int mode) { 
        for(int i=0; i<debuffs.size(); i++) { 
            if (((AnimatedSprite)debuffs.elementAt(i)).spriteId == sprite.spriteId) { 
                if (mode == 1)
                    ((AnimatedSprite)debuffs.elementAt(i)).doneTime = 0; 
                return; 
            }
        } 
        if (mode == 0) 
            debuffs.addElement(sprite); 
    }

    public final void setHp(int hp) { this.hp = hp; }

    // advances buffs and debuffs, dropping the finished ones
    public final void updateBuffs() {
        if (buffs != null) {
            for (int i = 0; i < buffs.size(); i++) {
                AnimatedSprite sprite = (AnimatedSprite) buffs.elementAt(i);
                sprite.update();
                if (sprite.isFinished()) {
                    // Removing at i shifts the next element into i, so i steps back to update it
                    // too.
                    buffs.removeElementAt(i--);
                }
            }
        }
        if (debuffs != null) {
            for (int i = 0; i < debuffs.size(); i++) {
                AnimatedSprite sprite = (AnimatedSprite) debuffs.elementAt(i);
                sprite.update();
                if (sprite.isFinished()) {
                    debuffs.removeElementAt(i--);
                }
            }
        }
    }

    /**
     * Does nothing at this level; updateTimers passes it the scaled kill offset, so only an
     * override acts on that push.
     */
    public void setVelocity(int dx, int dy) { }

    public void updateTimers() {
        // A pending kill takes priority: it zeroes hp, clears all damage-over-time state and skips
        // the tick check for this call.
        if (killPending) { 
            hp = 0; 
            killPending = false; 
            dotInterval = 0; 
            lastDotTime = 0L; 
            cooldown = 36; 
            dotDamage = 0; 
            // The offset from (5,5) is doubled, then both parts are halved together until each
            // lies in -10..10, which keeps the direction; e.g. posX 45 and posY 25 give 80,40,
            // then 40,20, then 20,10, then 10,5.
            int dx = posX - 5;
            int dy = posY - 5;
            dx <<= 1;
            dy <<= 1;
            for (; dx > 10 || dy > 10 || dx < -10 || dy < -10; dy >>= 1) {
               dx >>= 1;
            }
            setVelocity(dx, dy); 
            return; 
        }
        // A tick is due once dotInterval seconds have passed since lastDotTime; with dotInterval 0
        // it is always due, so hasDot is what gates the damage.
        boolean tickDue = (System.currentTimeMillis() - lastDotTime) >= (long)(dotInterval * 1000);
        boolean hasDot = dotInterval > 0;
        if (hasDot & tickDue) { 
            hp -= dotDamage; 
            cooldown -= dotInterval;
            lastDotTime = System.currentTimeMillis(); 
            // cooldown starts at 36 and drops by dotInterval each tick; the effect ends once it
            // reaches or passes 0, e.g. 4 stops it after 9 ticks and 5 after 8.
            if (cooldown <= 0) { 
                dotInterval = 0; 
                cooldown = 36; 
            } 
            // Damage over time never kills: hp that falls to 0 or below is set back to 1, and the
            // effect is cancelled.
            if (hp <= 0) { 
                hp = 1; 
                dotDamage = 0; 
                dotInterval = 0; 
                cooldown = 36; 
            } 
        }
    }

    public final void updateEffects() {
        if (effects.size() > 0) {
            Effect effect = null;
            // Effects are updated in list order but never removed here.
            for (int i = 0; i < effects.size(); i++) { effect = (Effect)effects.elementAt(i); effect.update(); }
        }
    }

    public void update() {
        updateEffects();
        updateSkills();
        // The hop runs only while velocityY is negative: gravity is added and then incremented, so
        // from resetJump's -3 and -5 velocityY goes -8, -12, -15, -17, -18, -18, -17, -15, -12,
        // -8, -3 and is clamped to 0 on the twelfth call.
        if (velocityY < 0) { velocityY += gravity++; if (velocityY > 0) { velocityY = 0; } }
        // Knockback adds to the shake offset on each call while each part steps one unit toward 0.
        shakeX +=  knockbackX;
        shakeY +=  knockbackY;
        if (knockbackX > 0) { knockbackX--; }
        if (knockbackX < 0) { knockbackX++; }
        if (knockbackY > 0) { knockbackY--; }
        if (knockbackY < 0) { knockbackY++; }
        // Shake settles only once both knockback parts are 0; positive values halve, e.g. 9, 4, 2,
        // 1, 0, while 1, 0 or any negative value goes straight to 0.
        if (knockbackX != 0 || knockbackY != 0) {  } else {
            if (shakeX > 1) { shakeX >>= 1; } else { shakeX = 0; }
            if (shakeY > 1) { shakeY >>= 1; } else { shakeY = 0; }
        }
        super.update();
    }

    /**
     * Only effects are drawn here; skill slots are drawn through renderSkills and paintSkills.
     */
    public void render(Graphics g) {
        renderEffects(g);
    }

    public final void renderEffects(Graphics g) {
        if (effects.size() > 0) {
            Effect effect = null;
            for (int i = 0; i < effects.size(); i++) { effect = (Effect)effects.elementAt(i); effect.draw(g); }
        }
    }

    public void resetJump() { velocityY = -3; gravity = -5; }
    
    public void aimAt(Drawable other) {
        velocityY = -3;
        gravity = -3;
        // Knockback points away from other at twice the position gap, cut to 16 bits, then both
        // parts halve together until each lies in -4..4; e.g. a gap of 10,3 gives 20,6, then 10,3,
        // then 5,1, then 2,0.
        knockbackX = (short)(((posX - other.posX) << 1)); 
        knockbackY = (short)(((posY - other.posY) << 1)); 
        for (; knockbackX > 4 || knockbackY > 4 || knockbackX < -4 || knockbackY < -4; knockbackY >>= 1) {
           knockbackX >>= 1;
        }
    }

    /**
     * An entry in state 1 in either list blocks action, as does frozen or locked; empty lists
     * block nothing.
     */
    public final boolean canAct() {
        if (buffs != null) {
            AnimatedSprite sprite = null;
            for (int i = 0; i < buffs.size(); i++) { sprite = (AnimatedSprite)buffs.elementAt(i); if (sprite.state == 1) { return false; } }
        }
        if (debuffs != null) {
            AnimatedSprite sprite = null;
            for (int i = 0; i < debuffs.size(); i++) { sprite = (AnimatedSprite)debuffs.elementAt(i); if (sprite.state == 1) { return false; } }
        }
        if (frozen != false || locked != false) { return false; } else { return true; }
    }

    /**
     * Applies exactly the same checks as canAct.
     */
    public final boolean canAttack() {
        if (buffs != null) {
            AnimatedSprite sprite = null;
            for (int i = 0; i < buffs.size(); i++) { sprite = (AnimatedSprite)buffs.elementAt(i); if (sprite.state == 1) { return false; } }
        }
        if (debuffs != null) {
            AnimatedSprite sprite = null;
            for (int i = 0; i < debuffs.size(); i++) { sprite = (AnimatedSprite)debuffs.elementAt(i); if (sprite.state == 1) { return false; } }
        }
        if (frozen != false || locked != false) { return false; } else { return true; }
    }

    /**
     * Each non-null slot is updated, then removed from the list as soon as it reports finished.
     */
    public final void updateSkills() {
        int count = skills.size();
        if (count > 0) {
            SkillSlot slot = null;
            for (int i = 0; i < skills.size(); i ++) {
                slot = (SkillSlot)skills.elementAt(i);
                if (slot != null) {
                    slot.update();
                    if (slot.finished) { skills.removeElement(slot); }
                }
            }
        }
    }

    /**
     * Draws each non-null slot at x,y, moved down by the slot's own offsetY when withOffset is
     * set.
     */
    public final void renderSkills(Graphics g, int x, int y, boolean withOffset) {
        int count = skills.size();
        if (count > 0) {
            SkillSlot slot = null;
            for (int i = 0; i < count; i ++) {
                slot = (SkillSlot)skills.elementAt(i);
                if (slot != null) {
                    slot.draw(g, x, y + (withOffset ? slot.offsetY : 0));
                }
            }
        }
    }

    /**
     * Walks the slots like renderSkills but calls drawOverlay instead of draw.
     */
    public final void paintSkills(Graphics g, int x, int y, boolean withOffset) {
        int count = skills.size();
        if (count > 0) {
            SkillSlot slot = null;
            for (int i = 0; i < count; i ++) {
                slot = (SkillSlot)skills.elementAt(i);
                if (slot != null) {
                    slot.drawOverlay(g, x, y + (withOffset ? slot.offsetY : 0));
                }
            }
        }
    }

    /**
     * If a slot with the same skillId exists, only its endTime is replaced and the other arguments
     * are ignored; otherwise a new slot is built, given its type and appended.
     */
    public final void addSkill(int skillId, int cd, int m, long time, boolean visible, boolean stackable, boolean blinking, int level, byte type, byte style) {
        int count = skills.size();
        if (count > 0) {
            SkillSlot slot = null;
            for (int i = 0; i < count; i ++) {
                slot = (SkillSlot)skills.elementAt(i);
                if (slot != null && slot.skillId == skillId) {
                    slot.endTime = time;
                    return;
                }
            }
        }
        SkillSlot newSlot = new SkillSlot(skillId, time, visible, stackable, blinking, 0, style);
        newSlot.setType(type);
        skills.addElement(newSlot);
    }

    /**
     * Same lookup as addSkill, but a missing id is added with the two-argument SkillSlot
     * constructor.
     */
    public final void refreshSkill(int skillId, int cd, int m, long time) {
        int count = skills.size();
        if (count > 0) {
            SkillSlot slot = null;
            for (int i = 0; i < count; i ++) {
                slot = (SkillSlot)skills.elementAt(i);
                if (slot != null && slot.skillId == skillId) {
                    slot.endTime = time;
                    return;
                }
            }
        }
        skills.addElement(new SkillSlot(skillId, time));
    }

    /**
     * True when no non-null slot is active, which includes an empty list.
     */
    public final boolean allSkillsReady() {
        int count = skills.size();
        SkillSlot slot = null;
        for (int i = 0; i < count; i++) { slot = (SkillSlot)skills.elementAt(i); if (slot != null && slot.active) { return false; } }
        return true;
    }

    public final void setKnockedDown() { velocityY = -4; gravity = -4; }
    /**
     * The hop values are set either way; onKilled runs only when hp is already 0 or below.
     */
    public final void die() { velocityY = -2; gravity = -2; if (hp <= 0) onKilled(); }
    public byte getKind() { return 0; }
    /**
     * Returns actionState, not the direction field.
     */
    public final byte getFacing() { return actionState; }
    public final short getDefense() { return defense; }
    public final short getAttack() { return attack; }

    /**
     * Leaves random null until cinitclone runs again.
     */
    public static void clears() { random = null; }
}
