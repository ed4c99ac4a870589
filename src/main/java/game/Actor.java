/*
 * Base class for a game actor, built on MapObject, that carries combat stats, timed status
 * sprites, effects and attachments. update() runs effects and attachments, advances the hit-stun
 * curve, and turns knockback velocity into a drawing offset that decays, then calls
 * MapObject.update() last. updateMotion() runs separately and handles either a pending reset or
 * periodic damage driven by tickDecay and tickDamage. The add methods keep at most one buff or
 * debuff per spriteId and one attachment per typeId, and the update loops drop finished entries
 * while iterating. The shared Random is created in the static block and nulled by clearStatics().
 */
package game;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class Actor extends MapObject {

    public int spawnX;
    public int spawnY;
    public int state;
    public int stateTimer;
    public byte level;
    public int health;
    public int maxHealth;
    public short speed;
    public short range;
    public short attackPower;
    public short defense;
    public short jumpPower;
    public short weight;

    /**
     * offsetX and offsetY accumulate velX and velY in update() and shrink back toward zero once
     * both velocities are zero.
     */
    public int offsetX;
    public int offsetY;
    public int velX;
    public int velY;
    /**
     * hitStun never goes above zero: a stun sets it negative, and update() adds hitStunStep, which
     * grows by one each time, until hitStun climbs back to zero.
     */
    public int hitStun;
    public int hitStunStep;
    public int comboCount;
    public int comboTimer;

    public byte facing;
    public byte team;
    public byte ownerId = -1;

    public Vector effects = new Vector();
    public boolean disabled = false;
    /**
     * addBuff() and addDebuff() keep at most one AnimatedSprite2 per spriteId in these lists.
     */
    public Vector buffs = new Vector();
    public Vector debuffs = new Vector();
    public Vector attachments = new Vector();

    public static Random random;

    /**
     * Countdown for periodic damage in updateMotion(); it is reset to 36 when it runs out, on the
     * death clamp and on reset.
     */
    public short cooldownTicks = 36;

    static {
        // The class is registered with Static before the shared Random is created, so random is
        // ready once the class is loaded.
        Static.regClass(18);
        initStatics();
    }

    public static void initStatics() {
        // Seeded from the clock in milliseconds.
        random = new Random(System.currentTimeMillis());
    }

    /**
     * Every state change also restarts stateTimer at 20.
     */
    public void setState(int state) {
        this.state = state;
        this.stateTimer = 20;
    }

    /**
     * With mode 0, the sprite is appended unless a buff with the same spriteId already exists.
     * With mode 1, a matching buff gets expireAt 0 and nothing is added. Any other mode, or mode 1
     * with no match, changes nothing.
     */
    public final void addBuff(AnimatedSprite2 sprite, int mode) {
        for(int index = 0; index < this.buffs.size(); ++index) {
            if(((AnimatedSprite2)this.buffs.elementAt(index)).spriteId == sprite.spriteId) {
                if(mode == 1) {
                    ((AnimatedSprite2)this.buffs.elementAt(index)).expireAt = 0L;
                }

                return;
            }
        }

        if(mode == 0) {
            this.buffs.addElement(sprite);
        }

    }

    /**
     * Uses the same mode rules as addBuff(), applied to the debuff list.
     */
    public final void addDebuff(AnimatedSprite2 sprite, int mode) {
        for(int index = 0; index < this.debuffs.size(); ++index) {
            if(((AnimatedSprite2)this.debuffs.elementAt(index)).spriteId == sprite.spriteId) {
                if(mode == 1) {
                    ((AnimatedSprite2)this.debuffs.elementAt(index)).expireAt = 0L;
                }

                return;
            }
        }

        if(mode == 0) {
            this.debuffs.addElement(sprite);
        }

    }

    public final void setHealth(int health) {
        this.health = health;
    }

    /**
     * Removing at index shifts the next element into that slot, so index steps back to tick it too.
     */
    public final void updateStatuses() {
        if(this.buffs != null) {
            AnimatedSprite2 buff;
            for(int index = 0; index < this.buffs.size(); ++index) {
                (buff = (AnimatedSprite2)this.buffs.elementAt(index)).tick();
                if(buff.isExpired()) {
                    this.buffs.removeElementAt(index--);
                }
            }
        }

        if(this.debuffs != null) {
            AnimatedSprite2 debuff;
            for(int index = 0; index < this.debuffs.size(); ++index) {
                (debuff = (AnimatedSprite2)this.debuffs.elementAt(index)).tick();
                if(debuff.isExpired()) {
                    this.debuffs.removeElementAt(index--);
                }
            }
        }

    }

    /**
     * Empty here; updateMotion() calls it with the capped reset step.
     */
    public void moveTo(int dx, int dy) {
    }

    public void updateMotion() {
        if(this.resetPending) {
            this.health = 0;
            this.resetPending = false;
            this.tickDecay = 0;
            this.lastTickMs = 0L;
            this.cooldownTicks = 36;
            this.tickDamage = 0;
            // Shift binds looser than minus, so this is (posX - 5) * 2. For example, posX 30 and
            // posY 9 give 50 and 8, which halve to 25,4 then 12,2 then 6,1, keeping the direction
            // while capping each axis at 10.
            int dx = this.posX - 5 << 1;
            int dy = this.posY - 5 << 1;

            // halve both offsets together until they are within ±10
            for(; dx > 10 || dy > 10 || dx < -10 || dy < -10; dx >>= 1, dy >>= 1) {
            }

            this.moveTo(dx, dy);
        } else {
            // A tick is due once tickDecay seconds have passed since lastTickMs; a tickDecay of 0
            // keeps periodic damage off.
            boolean tickDue = System.currentTimeMillis() - this.lastTickMs >= (long)(this.tickDecay * 1000);
            if(tickDue & this.tickDecay > 0) {
                this.health -= this.tickDamage;
                // Each tick subtracts tickDecay from the counter starting at 36; the effect ends
                // once it reaches or passes 0, also for a tickDecay that does not divide 36.
                this.cooldownTicks -= this.tickDecay;
                this.lastTickMs = System.currentTimeMillis();
                // With tickDecay 5 the counter goes 36, 31, ..., 1, -4, so the effect ends after
                // eight ticks, about 40 seconds.
                if(this.cooldownTicks <= 0) {
                    this.tickDecay = 0;
                    this.cooldownTicks = 36;
                }

                // Periodic damage never kills: health is held at 1 and the effect is cleared.
                if(this.health <= 0) {
                    this.health = 1;
                    this.tickDamage = 0;
                    this.tickDecay = 0;
                    this.cooldownTicks = 36;
                }
            }

        }
    }

    /**
     * Calls update() on each Component in list order; size() is read on every pass, so entries
     * appended during an update are reached too.
     */
    public final void updateEffects() {
        if(this.effects.size() > 0) {
            for(int index = 0; index < this.effects.size(); ++index) {
                Component effect;
                (effect = (Component)this.effects.elementAt(index)).update();
            }

        }
    }

    /**
     * Effects and attachments update first, then hit-stun and motion, and MapObject.update() runs
     * last with the new offsets.
     */
    public void update() {
        this.updateEffects();
        this.updateAttachments();
        // With stun()'s -3 and step -5, hitStun goes -8, -12, -15, -17, -18, -18, -17, -15, -12,
        // -8, -3, then 3, which is clamped to 0, so it settles after 12 updates.
        if(this.hitStun < 0) {
            this.hitStun += this.hitStunStep;
            ++this.hitStunStep;
            if(this.hitStun > 0) {
                this.hitStun = 0;
            }
        }

        // For example, velX 4 adds 4, 3, 2 and 1 to offsetX, reaching 10 as velX decays to 0.
        // Halving in that update and the next ones then gives 5, 2, 1 and 0.
        this.offsetX += this.velX;
        this.offsetY += this.velY;
        if(this.velX > 0) {
            --this.velX;
        }

        if(this.velX < 0) {
            ++this.velX;
        }

        if(this.velY > 0) {
            --this.velY;
        }

        if(this.velY < 0) {
            ++this.velY;
        }

        // Offsets relax only after both velocities stop; a negative offset or an offset of 1 goes
        // straight to 0, and a larger positive one halves.
        if(this.velX == 0 && this.velY == 0) {
            if(this.offsetX > 1) {
                this.offsetX >>= 1;
            } else {
                this.offsetX = 0;
            }

            if(this.offsetY > 1) {
                this.offsetY >>= 1;
            } else {
                this.offsetY = 0;
            }
        }

        super.update();
    }

    /**
     * Draws only the effects list; attachments have their own render methods that take a position.
     */
    public void render(Graphics graphics) {
        this.renderEffects(graphics);
    }

    public final void renderEffects(Graphics graphics) {
        if(this.effects.size() > 0) {
            for(int index = 0; index < this.effects.size(); ++index) {
                Component effect;
                (effect = (Component)this.effects.elementAt(index)).render(graphics);
            }

        }
    }

    /**
     * This is the deepest stun curve here: it starts at -3 with step -5 and recovers in 12
     * updates.
     */
    public void stun() {
        this.hitStun = -3;
        this.hitStunStep = -5;
    }

    /**
     * Pushes the actor away from other. Velocity starts at twice the position difference, then
     * both axes are halved together until each is within ±4. For example, a gap of 10 on x and 0
     * on y gives 20, 10, 5, 2, so velX ends at 2. The -3/-3 hit-stun recovers in 8 updates.
     */
    public void knockbackFrom(MapObject other) {
        this.hitStunStep = this.hitStun = -3;
        this.velX = (short)(this.posX - other.posX << 1);
        this.velY = (short)(this.posY - other.posY << 1);

        while(this.velX > 4 || this.velY > 4 || this.velX < -4 || this.velY < -4) {
            this.velX >>= 1;
            this.velY >>= 1;
        }

    }

    /**
     * Returns false while any buff or debuff sprite has state 1; otherwise returns true only if
     * the actor is neither disabled nor inactive. Null lists are skipped.
     */
    public final boolean isIdle() {
        if(this.buffs != null) {
            for(int index = 0; index < this.buffs.size(); ++index) {
                AnimatedSprite2 buff;
                if((buff = (AnimatedSprite2)this.buffs.elementAt(index)).state == 1) {
                    return false;
                }
            }
        }

        if(this.debuffs != null) {
            for(int index = 0; index < this.debuffs.size(); ++index) {
                AnimatedSprite2 debuff;
                if((debuff = (AnimatedSprite2)this.debuffs.elementAt(index)).state == 1) {
                    return false;
                }
            }
        }

        return !this.disabled && !this.inactive;
    }

    /**
     * Applies the same checks as isIdle().
     */
    public final boolean isFree() {
        if(this.buffs != null) {
            for(int index = 0; index < this.buffs.size(); ++index) {
                AnimatedSprite2 buff;
                if((buff = (AnimatedSprite2)this.buffs.elementAt(index)).state == 1) {
                    return false;
                }
            }
        }

        if(this.debuffs != null) {
            for(int index = 0; index < this.debuffs.size(); ++index) {
                AnimatedSprite2 debuff;
                if((debuff = (AnimatedSprite2)this.debuffs.elementAt(index)).state == 1) {
                    return false;
                }
            }
        }

        return !this.disabled && !this.inactive;
    }

    /**
     * After a removal, index and count both step back, so the entry shifted into this slot is
     * still updated and the loop stops at the shortened end; null entries are skipped and kept.
     */
    public final void updateAttachments() {
        int count = this.attachments.size();
        if(count > 0) {
            for(int index = 0; index < count; ++index) {
                Attachment attachment = (Attachment)this.attachments.elementAt(index);
                if(attachment != null) {
                    attachment.update();
                    if(attachment.done) {
                        this.attachments.removeElement(attachment);
                        --index;
                        --count;
                    }
                }
            }

        }
    }

    /**
     * When withOffset is set, each attachment's own yOffset is added to y; entries are drawn with
     * draw() in list order.
     */
    public final void renderAttachments(Graphics graphics, int x, int y, boolean withOffset) {
        int count = this.attachments.size();
        if(count > 0) {
            for(int index = 0; index < count; ++index) {
                Attachment attachment = (Attachment)this.attachments.elementAt(index);
                if(attachment != null) {
                    attachment.draw(graphics, x, y + (withOffset?attachment.yOffset:0));
                }
            }

        }
    }

    /**
     * Walks the list like renderAttachments() but draws each attachment with drawAt().
     */
    public final void renderAttachmentsAt(Graphics graphics, int x, int y, boolean withOffset) {
        int count = this.attachments.size();
        if(count > 0) {
            for(int index = 0; index < count; ++index) {
                Attachment attachment = (Attachment)this.attachments.elementAt(index);
                if(attachment != null) {
                    attachment.drawAt(graphics, x, y + (withOffset?attachment.yOffset:0));
                }
            }

        }
    }

    /**
     * If an attachment with this typeId exists, only its time is replaced and the other arguments
     * are dropped; otherwise a new one is built with the flags and variant and placed on layer.
     */
    public final void addAttachment(int typeId, int x, int y, long time, boolean flagA, boolean flagB, boolean flagC, int extra, byte layer, byte variant) {
        int count = this.attachments.size();
        if(count > 0) {
            for(int index = 0; index < count; ++index) {
                Attachment existing = (Attachment)this.attachments.elementAt(index);
                if(existing != null && existing.typeId == typeId) {
                    existing.time = time;
                    return;
                }
            }
        }
        Attachment attachment=new Attachment(typeId, time, flagA, flagB, flagC, 0, variant);
        attachment.setLayer(layer);
        this.attachments.addElement(attachment);
    }

    /**
     * Uses the same typeId dedupe as addAttachment(), but a new attachment is built from typeId
     * and time alone.
     */
    public final void refreshAttachment(int typeId, int x, int y, long time) {
        int count = this.attachments.size();
        if(count > 0) {
            for(int index = 0; index < count; ++index) {
                Attachment existing=(Attachment)this.attachments.elementAt(index);
                if(existing != null && existing.typeId == typeId) {
                    existing.time = time;
                    return;
                }
            }
        }
                Attachment attachment=new Attachment(typeId, time);
                this.attachments.addElement(attachment);
    }

    /**
     * Returns true when no non-null attachment is blocking, including when the list is empty.
     */
    public final boolean allAttachmentsDone() {
        for(int index = 0; index < this.attachments.size(); ++index) {
            Attachment attachment;
            if((attachment = (Attachment)this.attachments.elementAt(index)) != null && attachment.blocking) {
                return false;
            }
        }

        return true;
    }

    /**
     * Starts at -4 with step -4: hitStun goes -8, -11, -13, -14, -14, -13, -11, -8, -4, then
     * clamps to 0 after 10 updates.
     */
    public final void stunLong() {
        this.hitStun = -4;
        this.hitStunStep = -4;
    }

    /**
     * Starts a short -2/-2 stun curve lasting 6 updates, and removes the actor only when health is
     * 0 or less; with health left, only the stun applies.
     */
    public final void die() {
        this.hitStunStep = this.hitStun = -2;
        if(this.health <= 0) {
            this.remove();
            return;
        }
    }

    public byte getFacing() {
        return 0;
    }

    public final byte getTeam() {
        return this.alignment;
    }

    public final short getAttackPower() {
        return this.attackPower;
    }

    public final short getDefense() {
        return this.defense;
    }

    /**
     * After this call, random stays null until initStatics() runs again.
     */
    public static void clearStatics() {
        random = null;
    }
}
