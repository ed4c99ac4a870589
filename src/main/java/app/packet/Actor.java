/*
 * Holds a fighting actor's stats, HP, facing and team, plus four lists: effect views and timers,
 * which update steps, and buff and debuff sprites, which updateBuffs steps. update runs effects
 * and timers first. It then advances the vertical arc set by startJump, startHurt, startDeath or
 * knockBackFrom, turns the knockback push into a decaying pixel offset, and last calls Entity's
 * update. Damage reaches HP through pendingDamage and applyHit, or through the periodic tick in
 * updateKnockback. A flag-1 sprite in either list, blocked or stunned stops canMove and canAct. A
 * class-wide Random is seeded when the class loads; clears drops it and cinitclone reseeds it.
 */
package app.packet;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class Actor extends Entity {
   public int state;
   public int stateTimer;
   public int hp;
   public int speed;
   public int verticalSpeed;
   public int gravity;
   public int knockbackX;
   public int knockbackY;
   public int offsetX;
   public int offsetY;
   public short damage;
   public short level;
   public short weight;
   public short agility;
   public short labelOffset;
   public short maxHp;
   public int pendingDamage;
   public int defense;
   public int hitTime;
   public int moveRange;
   public byte direction;
   public byte animState;
   public byte team;
   public byte targetIndex = -1;
   public Vector effects = new Vector();
   public boolean blocked = false;
   public Vector buffs = new Vector();
   public Vector debuffs = new Vector();
   public Vector timers = new Vector();
   public static Random random;
   /**
    * This is the budget for updateKnockback's periodic damage, spent in effectInterval steps and
    * put back to 36 whenever the effect ends.
    */
   public short timeoutTicks = 36;

   public void setState(int value) {
      // Every state change restarts stateTimer at 20.
      this.state = value;
      this.stateTimer = 20;
   }

   /**
    * Mode 0 appends a new sprite; mode 1 only ends an existing one with the same spriteId. Any
    * other mode does nothing, and a duplicate id is never added twice.
    */
   public final void addBuff(AnimatedSprite2 sprite, int mode) {
      for (int i = 0; i < this.buffs.size(); i++) {
         if (((AnimatedSprite2)this.buffs.elementAt(i)).spriteId == sprite.spriteId) {
            if (mode == 1) {
               ((AnimatedSprite2)this.buffs.elementAt(i)).endTime = 0L;
            }
            return;
         }
      }

      if (mode == 0) {
         this.buffs.addElement(sprite);
      }
   }

   /**
    * Same matching as addBuff, on the debuffs list: an existing id is only ended by mode 1, and a
    * new id is appended only by mode 0.
    */
   public final void addDebuff(AnimatedSprite2 sprite, int mode) {
      for (int i = 0; i < this.debuffs.size(); i++) {
         if (((AnimatedSprite2)this.debuffs.elementAt(i)).spriteId == sprite.spriteId) {
            if (mode == 1) {
               ((AnimatedSprite2)this.debuffs.elementAt(i)).endTime = 0L;
            }
            return;
         }
      }

      if (mode == 0) {
         this.debuffs.addElement(sprite);
      }
   }

   /**
    * Assigns hp directly, with none of the hurt, death or floor handling done by applyHit or
    * updateKnockback.
    */
   public final void setHp(int value) {
      this.hp = value;
   }

   /**
    * Each list is skipped when null; otherwise every sprite is updated once per call and dropped
    * as soon as it reports finished.
    */
   public final void updateBuffs() {
      if (this.buffs != null) {
         for (int i = 0; i < this.buffs.size(); i++) {
            AnimatedSprite2 sprite = (AnimatedSprite2)this.buffs.elementAt(i);
            sprite.update();
            if (sprite.isFinished()) {
               // Removing at i shifts the next element into i, so i steps back to update it too.
               this.buffs.removeElementAt(i--);
            }
         }
      }

      if (this.debuffs != null) {
         for (int i = 0; i < this.debuffs.size(); i++) {
            AnimatedSprite2 sprite = (AnimatedSprite2)this.debuffs.elementAt(i);
            sprite.update();
            if (sprite.isFinished()) {
               this.debuffs.removeElementAt(i--);
            }
         }
      }
   }

   /**
    * Empty hook; updateKnockback's reset branch calls it with a step already clamped to within
    * -10..10 on each axis.
    */
   public void onMove(int dx, int dy) {
   }

   public void updateKnockback() {
      // The reset branch runs once per raised flag, because the flag is cleared here; it also
      // zeroes hp outright and wipes every periodic-effect field before moving.
      if (this.effectReset) {
         this.hp = 0;
         this.effectReset = false;
         this.effectInterval = 0;
         this.effectLastTime = 0L;
         this.timeoutTicks = 36;
         this.effectDamage = 0;
         // Subtraction binds tighter than shift, so this is (x - 5) * 2; for x 30 that gives
         // 50, halved to 25, then 12, then 6.
         int dx = this.x - 5 << 1;
         int dy = this.y - 5 << 1;

         // Halving both axes together keeps roughly their ratio until both lie within -10..10; for
         // example (50, 20) becomes (25, 10) and then (12, 5).
         while (dx > 10 || dy > 10 || dx < -10 || dy < -10) {
            dx >>= 1;
            dy >>= 1;
         }

         this.onMove(dx, dy);
      } else {
         // periodic damage, applied once every effectInterval seconds
         if (System.currentTimeMillis() - this.effectLastTime >= (long)(this.effectInterval * 1000) & this.effectInterval > 0) {
            // With effectInterval 3 and effectDamage 10, each tick every 3 s removes 10 hp and 3
            // from timeoutTicks, so 12 ticks run before the effect resets.
            this.hp -= this.effectDamage;
            // The effect ends once timeoutTicks reaches or passes 0, also for an interval that
            // does not divide 36.
            this.timeoutTicks -= this.effectInterval;
            // The next tick is timed from now rather than from when it was due, so a late frame
            // pushes all later ticks back.
            this.effectLastTime = System.currentTimeMillis();
            if (this.timeoutTicks <= 0) {
               this.effectInterval = 0;
               this.timeoutTicks = 36;
            }

            // Periodic damage never kills: hp is floored at 1 and the effect is cleared.
            if (this.hp <= 0) {
               this.hp = 1;
               this.effectDamage = 0;
               this.effectInterval = 0;
               this.timeoutTicks = 36;
            }
         }
      }
   }

   /**
    * Each element must be a BaseView for the cast to succeed; the size is read again on every
    * pass.
    */
   public final void updateEffects() {
      if (this.effects.size() > 0) {
         for (int i = 0; i < this.effects.size(); i++) {
            ((BaseView)this.effects.elementAt(i)).update();
         }
      }
   }

   public void update() {
      this.updateEffects();
      this.updateTimers();
      // Starting from startJump's -3 with gravity -5, verticalSpeed goes -8, -12, -15, -17, -18,
      // -18, -17, -15, -12, -8, -3 and is clamped to 0 on the twelfth update.
      if (this.verticalSpeed < 0) {
         this.verticalSpeed = this.verticalSpeed + this.gravity;
         this.gravity++;
         if (this.verticalSpeed > 0) {
            this.verticalSpeed = 0;
         }
      }

      // The offset gathers the push while the push shrinks by 1 toward 0. For knockbackX 4 this
      // gives an offsetX of 4, 7, 9, 10; once both pushes are 0 the offset halves to 5, 2, 1, then
      // 0.
      this.offsetX = this.offsetX + this.knockbackX;
      this.offsetY = this.offsetY + this.knockbackY;
      if (this.knockbackX > 0) {
         this.knockbackX--;
      }

      if (this.knockbackX < 0) {
         this.knockbackX++;
      }

      if (this.knockbackY > 0) {
         this.knockbackY--;
      }

      if (this.knockbackY < 0) {
         this.knockbackY++;
      }

      if (this.knockbackX == 0 && this.knockbackY == 0) {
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

      super.update();
   }

   /**
    * Base drawing covers only the effect views; timer sprites are drawn by renderSprites and
    * renderOverlays at a position the caller gives.
    */
   public void render(Graphics g) {
      this.renderEffects(g);
   }

   public final void renderEffects(Graphics g) {
      if (this.effects.size() > 0) {
         for (int i = 0; i < this.effects.size(); i++) {
            ((BaseView)this.effects.elementAt(i)).draw(g);
         }
      }
   }

   public void startJump() {
      this.verticalSpeed = -3;
      this.gravity = -5;
   }

   /**
    * The push points away from the source, doubled and then halved on both axes until each is
    * within -4..4. A source 10 px to the left gives 20, then 10, 5 and finally 2.
    */
   public void knockBackFrom(Entity source) {
      this.verticalSpeed = -3;
      this.gravity = -3;
      this.knockbackX = (short)(this.x - source.x << 1);
      this.knockbackY = (short)(this.y - source.y << 1);

      while (this.knockbackX > 4 || this.knockbackY > 4 || this.knockbackX < -4 || this.knockbackY < -4) {
         this.knockbackX >>= 1;
         this.knockbackY >>= 1;
      }
   }

   /**
    * Either list may be null and is then skipped; one flag-1 sprite in either list is enough to
    * return false before the blocked and stunned checks.
    */
   public final boolean canMove() {
      if (this.buffs != null) {
         for (int i = 0; i < this.buffs.size(); i++) {
            if (((AnimatedSprite2)this.buffs.elementAt(i)).flag == 1) {
               return false;
            }
         }
      }

      if (this.debuffs != null) {
         for (int i = 0; i < this.debuffs.size(); i++) {
            if (((AnimatedSprite2)this.debuffs.elementAt(i)).flag == 1) {
               return false;
            }
         }
      }

      return !this.blocked && !this.stunned;
   }

   /**
    * Applies exactly the same test as canMove.
    */
   public final boolean canAct() {
      if (this.buffs != null) {
         for (int i = 0; i < this.buffs.size(); i++) {
            if (((AnimatedSprite2)this.buffs.elementAt(i)).flag == 1) {
               return false;
            }
         }
      }

      if (this.debuffs != null) {
         for (int i = 0; i < this.debuffs.size(); i++) {
            if (((AnimatedSprite2)this.debuffs.elementAt(i)).flag == 1) {
               return false;
            }
         }
      }

      return !this.blocked && !this.stunned;
   }

   /**
    * Null entries are skipped and stay in the list. removeElement shifts the next timer into slot
    * i, so i and the cached count both step back to keep the loop on the right element and inside
    * the list.
    */
   public final void updateTimers() {
      int count;
      if ((count = this.timers.size()) > 0) {
         for (int i = 0; i < count; i++) {
            Timer timer;
            if ((timer = (Timer)this.timers.elementAt(i)) != null) {
               timer.update();
               if (timer.finished) {
                  this.timers.removeElement(timer);
                  i--;
                  count--;
               }
            }
         }
      }
   }

   /**
    * Every timer is drawn at the same x and y; when withOffset is set, y is shifted by that
    * timer's own offset.
    */
   public final void renderSprites(Graphics g, int x, int y, boolean withOffset) {
      int count;
      if ((count = this.timers.size()) > 0) {
         for (int i = 0; i < count; i++) {
            Timer timer;
            if ((timer = (Timer)this.timers.elementAt(i)) != null) {
               timer.render(g, x, y + (withOffset ? timer.offset : 0));
            }
         }
      }
   }

   /**
    * Uses the same positions as renderSprites, so calling both with the same arguments keeps each
    * timer's overlay on its sprite.
    */
   public final void renderOverlays(Graphics g, int x, int y, boolean withOffset) {
      int count;
      if ((count = this.timers.size()) > 0) {
         for (int i = 0; i < count; i++) {
            Timer timer;
            if ((timer = (Timer)this.timers.elementAt(i)) != null) {
               timer.renderOverlay(g, x, y + (withOffset ? timer.offset : 0));
            }
         }
      }
   }

   /**
    * A timer whose id is already present only gets its until replaced, and its flags, style and
    * offset stay as first created. Otherwise a new Timer gets the offset and is appended.
    */
   public final void addTimedEffect(int id, int first, int second, long until, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int amount, byte offset, byte style) {
      int count;
      if ((count = this.timers.size()) > 0) {
         for (int i = 0; i < count; i++) {
            Timer timer;
            if ((timer = (Timer)this.timers.elementAt(i)) != null && timer.id == id) {
               timer.until = until;
               return;
            }
         }
      }

      Timer created;
      (created = new Timer(id, until, firstFlag, secondFlag, thirdFlag, 0, style)).setOffset(offset);
      this.timers.addElement(created);
   }

   /**
    * Same refresh-by-id rule as addTimedEffect; a new id gets a plain Timer built from just the id
    * and until.
    */
   public final void addEffectTimer(int id, int first, int second, long until) {
      int count;
      if ((count = this.timers.size()) > 0) {
         for (int i = 0; i < count; i++) {
            Timer timer;
            if ((timer = (Timer)this.timers.elementAt(i)) != null && timer.id == id) {
               timer.until = until;
               return;
            }
         }
      }

      this.timers.addElement(new Timer(id, until));
   }

   /**
    * An empty list, or one holding only nulls, gives true.
    */
   public final boolean noBlockingEffects() {
      for (int i = 0; i < this.timers.size(); i++) {
         Timer timer;
         if ((timer = (Timer)this.timers.elementAt(i)) != null && timer.blocking) {
            return false;
         }
      }

      return true;
   }

   public final void startHurt() {
      // update plays this arc the same way as startJump's.
      this.verticalSpeed = -4;
      this.gravity = -4;
   }

   /**
    * Applies the pending damage to the HP: the actor is hurt, or dies once its HP is gone.
    */
   public final void applyHit() {
      this.hp -= this.pendingDamage;
      // Clearing pendingDamage stops a second call from applying the same hit twice. For example,
      // hp 10 with 12 pending drops to -2 and dies, while 4 pending leaves 6 and hurts.
      this.pendingDamage = 0;
      if (this.hp <= 0) {
         this.startDeath();
      } else {
         this.startHurt();
      }
   }

   /**
    * When called from applyHit, hp is already at or below 0, so die always follows there. A direct
    * call with hp above 0 only sets the arc.
    */
   public final void startDeath() {
      this.verticalSpeed = -2;
      this.gravity = -2;
      // Death runs immediately only if hp is already 0 or below.
      if (this.hp <= 0) {
         this.die();
      }
   }

   public byte getLayer() {
      return 0;
   }

   public final byte getKind() {
      return this.actionKind;
   }

   public final short getMaxHp() {
      return this.maxHp;
   }

   public final short getDamage() {
      return this.damage;
   }

   /**
    * random stays null after this until cinitclone runs again.
    */
   public static void clears() {
      random = null;
   }

   static
   {
      // Passes 18 to Static.regClass and then seeds random through cinitclone.
      Static.regClass(18);
      cinitclone();
   }

   public static void cinitclone()
   {
      // The seed comes from the clock, so each run draws a different sequence.
      random = new Random(System.currentTimeMillis());
   }
}
