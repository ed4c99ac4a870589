/*
 * Abstract battle actor holding combat stats, a knockback hop, a sliding draw offset, and lists of
 * buffs, statuses and two independent effect lists. Each frame, update() ticks buffs and statuses,
 * advances the hop, moves the offset by a velocity that decays toward zero, then hands off to the
 * superclass. updateTimers() separately handles a pending reset and a drain that removes hit
 * points every timerStep seconds. isIdle() and canAct() refuse action while any effect of kind 1
 * runs in either list or the sprite is locked or hidden. One Random is shared by all instances:
 * cinitclone() creates it and clears() drops it.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class BattleSprite extends Drawable {
   public int state;
   public int stateTimer;
   public int hitPoints;
   public int level;
   public int knockbackPower;
   public int knockbackFrames;
   public int velocityX;
   public int velocityY;
   public int offsetX;
   public int offsetY;
   public short speed;
   public short attackPower;
   public short defense;
   public short evasion;
   public short critRate;
   public short power;
   public int exp;
   public int maxHitPoints;
   public int mana;
   public int maxMana;
   public byte direction;
   public byte pose;
   public byte frame;
   public byte targetId = -1;
   public Vector buffs = new Vector<>();
   public boolean locked = false;
   public Vector effects = new Vector<>();
   public Vector secondaryEffects = new Vector<>();
   public Vector statuses = new Vector<>();
   public static Random random;
   /**
    * Each drain tick subtracts timerStep from this, and it is put back to 36 whenever a drain ends
    * or a reset runs.
    */
   public short drainCountdown = 36;

   static {
      Static.regClass(18);
      // If clears() has run, cinitclone() must run again before random is used.
      cinitclone();
   }

   public static void cinitclone() {
      // Seeded from the clock, so each run gets a different sequence.
      random = new Random(System.currentTimeMillis());
   }

   public void setState(int state) {
      this.state = state;
      // The timer restarts at 20 on every call, even when the state does not change.
      this.stateTimer = 20;
   }

   /**
    * Effects are unique by spriteId. Mode 0 adds the effect only if none with that id exists. Mode
    * 1 restarts an existing one by zeroing its frameTime but never adds one. Any other mode does
    * nothing.
    */
   public final void addEffect(AnimatedSprite2 effect, int mode) {
      for (int i = 0; i < this.effects.size(); i++) {
         if (((AnimatedSprite2)this.effects.elementAt(i)).spriteId == effect.spriteId) {
            if (mode == 1) {
               ((AnimatedSprite2)this.effects.elementAt(i)).frameTime = 0L;
            }

            return;
         }
      }

      if (mode == 0) {
         this.effects.addElement(effect);
      }
   }

   /**
    * Follows the same rules as addEffect but checks only secondaryEffects, so one spriteId can sit
    * in both lists.
    */
   public final void addSecondaryEffect(AnimatedSprite2 effect, int mode) {
      for (int i = 0; i < this.secondaryEffects.size(); i++) {
         if (((AnimatedSprite2)this.secondaryEffects.elementAt(i)).spriteId == effect.spriteId) {
            if (mode == 1) {
               ((AnimatedSprite2)this.secondaryEffects.elementAt(i)).frameTime = 0L;
            }

            return;
         }
      }

      if (mode == 0) {
         this.secondaryEffects.addElement(effect);
      }
   }

   public final void setHitPoints(int hitPoints) {
      this.hitPoints = hitPoints;
   }

   /**
    * Removing at index i shifts the next entry into i, so i steps back and that entry is ticked in
    * the same call.
    */
   public final void updateEffects() {
      if (this.effects != null) {
         for (int i = 0; i < this.effects.size(); i++) {
            AnimatedSprite2 effect = (AnimatedSprite2)this.effects.elementAt(i);
            effect.tickFrame();
            if (effect.isFinished()) {
               this.effects.removeElementAt(i--);
            }
         }
      }

      if (this.secondaryEffects != null) {
         for (int i = 0; i < this.secondaryEffects.size(); i++) {
            AnimatedSprite2 effect = (AnimatedSprite2)this.secondaryEffects.elementAt(i);
            effect.tickFrame();
            if (effect.isFinished()) {
               this.secondaryEffects.removeElementAt(i--);
            }
         }
      }
   }

   public void moveBy(int dx, int dy) {
   }

   public void updateTimers() {
      // A reset zeroes hit points, stops any drain, then moves the sprite by twice its distance
      // from (5, 5). For example, posX 30 and posY 5 give (50, 0), which halves to 25, 12 and then
      // 6, so moveBy(6, 0) is called.
      if (this.reset) {
         this.hitPoints = 0;
         this.reset = false;
         this.timerStep = 0;
         this.lastTick = 0L;
         this.drainCountdown = 36;
         this.drain = 0;
         int dx = this.posX - 5 << 1;
         int dy = this.posY - 5 << 1;

         // halve the offset until both parts lie within [-10, 10]
         while (true) {
            if (dx <= 10 & dy <= 10 & dx >= -10 & dy >= -10) {
               this.moveBy(dx, dy);
               return;
            }

            // An arithmetic shift sends every value toward 0 or -1, so the loop always ends; -11
            // becomes -6.
            dx >>= 1;
            dy >>= 1;
         }
      } else if (this.timerStep > 0 & System.currentTimeMillis() - this.lastTick >= this.timerStep * 1000) {
         this.hitPoints -= this.drain;
         this.drainCountdown = (short)(this.drainCountdown - this.timerStep);
         this.lastTick = System.currentTimeMillis();
         // Example: timerStep 4 reaches 0 after nine ticks; a step that does not divide 36 ends
         // once it passes zero.
         if (this.drainCountdown <= 0) {
            this.timerStep = 0;
            this.drainCountdown = 36;
         }

         // Drain never kills: hit points stop at 1 and the drain is switched off.
         if (this.hitPoints <= 0) {
            this.hitPoints = 1;
            this.drain = 0;
            this.timerStep = 0;
            this.drainCountdown = 36;
         }
      }
   }

   public final void updateBuffs() {
      if (this.buffs.size() > 0) {
         for (int i = 0; i < this.buffs.size(); i++) {
            Buff buff = (Buff)this.buffs.elementAt(i);
            buff.update();
         }
      }
   }

   public void update() {
      this.updateBuffs();
      this.updateStatuses();
      // While negative, the hop value moves by knockbackFrames, which grows by one each frame, so
      // it dips and then climbs back. Setting it to -3 with frames at -3 gives -6, -8, -9, -9, -8,
      // -6, -3 and then 0.
      if (this.knockbackPower < 0) {
         this.knockbackPower += this.knockbackFrames;
         this.knockbackFrames++;
         if (this.knockbackPower > 0) {
            this.knockbackPower = 0;
         }
      }

      // Velocity is added before it decays by one toward zero, so a push of 4 moves the offset by
      // 4+3+2+1=10 over four frames.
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

      // Once both velocities stop, the offset halves each frame back to 0. A negative or unit
      // offset is set to 0 at once.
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

      super.update();
   }

   @Override
   public void render(Graphics g) {
      // Statuses are not drawn here; callers use renderStatuses or renderStatusesAt for them.
      this.renderBuffs(g);
   }

   public final void renderBuffs(Graphics g) {
      if (this.buffs.size() > 0) {
         for (int i = 0; i < this.buffs.size(); i++) {
            Buff buff = (Buff)this.buffs.elementAt(i);
            buff.render(g);
         }
      }
   }

   public void resetKnockback() {
      // Starts a deeper hop than knockBackFrom: -8, -12, -15, -17, -18, -18 and back, reaching 0
      // after twelve frames.
      this.knockbackPower = -3;
      this.knockbackFrames = -5;
   }

   public void knockBackFrom(Drawable source) {
      this.knockbackPower = -3;
      this.knockbackFrames = -3;
      // The push points away from the source at twice the distance. It is then halved until both
      // parts lie in [-4, 4]. A difference of (10, -3) gives (20, -6), then (10, -3), (5, -2) and
      // (2, -1).
      this.velocityX = (short)(this.posX - source.posX << 1);
      this.velocityY = (short)(this.posY - source.posY << 1);

      while (this.velocityX > 4 || this.velocityY > 4 || this.velocityX < -4 || this.velocityY < -4) {
         this.velocityX >>= 1;
         this.velocityY >>= 1;
      }
   }

   public final boolean isIdle() {
      if (this.effects != null) {
         for (int i = 0; i < this.effects.size(); i++) {
            AnimatedSprite2 anim = (AnimatedSprite2)this.effects.elementAt(i);
            if (anim.kind == 1) {
               return false;
            }
         }
      }

      if (this.secondaryEffects != null) {
         for (int i = 0; i < this.secondaryEffects.size(); i++) {
            AnimatedSprite2 anim = (AnimatedSprite2)this.secondaryEffects.elementAt(i);
            if (anim.kind == 1) {
               return false;
            }
         }
      }

      return !this.locked && !this.hidden;
   }

   /**
    * Applies the same test as isIdle.
    */
   public final boolean canAct() {
      if (this.effects != null) {
         for (int i = 0; i < this.effects.size(); i++) {
            AnimatedSprite2 anim = (AnimatedSprite2)this.effects.elementAt(i);
            if (anim.kind == 1) {
               return false;
            }
         }
      }

      if (this.secondaryEffects != null) {
         for (int i = 0; i < this.secondaryEffects.size(); i++) {
            AnimatedSprite2 anim = (AnimatedSprite2)this.secondaryEffects.elementAt(i);
            if (anim.kind == 1) {
               return false;
            }
         }
      }

      return !this.locked && !this.hidden;
   }

   public final void updateStatuses() {
      // The count is cached, so a removal lowers both count and i; otherwise the entry that
      // shifted into slot i would be skipped. Null entries are passed over.
      int count = this.statuses.size();
      if (count > 0) {
         for (int i = 0; i < count; i++) {
            Status status = (Status)this.statuses.elementAt(i);
            if (status != null) {
               status.update();
               if (status.finished) {
                  this.statuses.removeElement(status);
                  count--;
                  i--;
               }
            }
         }
      }
   }

   public final void renderStatuses(Graphics g, int x, int y, boolean stack) {
      int count = this.statuses.size();
      if (count > 0) {
         for (int i = 0; i < count; i++) {
            Status status = (Status)this.statuses.elementAt(i);
            if (status != null) {
               // When stack is set, each status is drawn lower by its own offsetY.
               status.render(g, x, y + (stack ? status.offsetY : 0));
            }
         }
      }
   }

   public final void renderStatusesAt(Graphics g, int x, int y, boolean stack) {
      int count = this.statuses.size();
      if (count > 0) {
         for (int i = 0; i < count; i++) {
            Status status = (Status)this.statuses.elementAt(i);
            if (status != null) {
               status.renderAt(g, x, y + (stack ? status.offsetY : 0));
            }
         }
      }
   }

   /**
    * A status whose kind is already present only has its expireTime overwritten with duration, and
    * the other arguments are dropped. A new one is built from kind, duration, the three flags and
    * mode, then given statusLevel.
    */
   public final void addStatus(int kind, int statusId, int level, long duration, boolean blocking, boolean visible, boolean stack, int value, byte statusLevel, byte mode) {
      int count = this.statuses.size();
      if (count > 0) {
         for (int i = 0; i < count; i++) {
            Status existing = (Status)this.statuses.elementAt(i);
            if (existing != null && existing.kind == kind) {
               existing.expireTime = duration;
               return;
            }
         }
      }

      Status status = new Status(kind, duration, blocking, visible, stack, 0, mode);
      status.setLevel(statusLevel);
      this.statuses.addElement(status);
   }

   /**
    * Same matching rule as addStatus, but a new entry uses the two-argument Status constructor.
    */
   public final void refreshStatus(int kind, int statusId, int level, long duration) {
      int count = this.statuses.size();
      if (count > 0) {
         for (int i = 0; i < count; i++) {
            Status existing = (Status)this.statuses.elementAt(i);
            if (existing != null && existing.kind == kind) {
               existing.expireTime = duration;
               return;
            }
         }
      }

      Status status = new Status(kind, duration);
      this.statuses.addElement(status);
   }

   public final boolean isFree() {
      for (int i = 0; i < this.statuses.size(); i++) {
         Status status = (Status)this.statuses.elementAt(i);
         // Any one blocking status is enough to make the sprite not free.
         if (status != null && status.blocking) {
            return false;
         }
      }

      return true;
   }

   public final void setStunned() {
      // This hop runs -8, -11, -13, -14, -14, -13, -11, -8, -4 and then clamps to 0.
      this.knockbackPower = -4;
      this.knockbackFrames = -4;
   }

   public final void setFainted() {
      this.knockbackPower = -2;
      this.knockbackFrames = -2;
      if (this.hitPoints <= 0) {
         // A sprite at zero or fewer hit points is removed after its hop has been set.
         this.remove();
      }
   }

   public byte getKind() {
      return 0;
   }

   public final byte getDirection() {
      return this.facing;
   }

   public final short getPower() {
      return this.power;
   }

   public final short getSpeed() {
      return this.speed;
   }

   public static void clears() {
      // Any use of random after this needs cinitclone() first.
      random = null;
   }
}
