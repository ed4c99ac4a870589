/*
 * Moves an animated icon from effect sheet 17 toward a target unit at speed 12, re-reading the
 * target's position every step while the target is set. The frames cycle from 0 to 3, each held
 * for three updates. On arrival it spawns effect 48, marks itself finished, shows the target's
 * pending damage as "-N" text and calls the target's onHit.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public final class HomingMissile extends Point {
   private int dx;
   private int dy;
   private int angle;
   private int frame;
   private int targetX;
   private int targetY;
   private int iconIndex;
   private short speed;
   private short size;
   private short stepX;
   private short stepY;
   private Unit target;
   private boolean arrivedX;
   private boolean arrivedY;
   private int distanceX;
   private int distanceY;
   /**
    * Four frames, each listed three times, so the frame changes every third update.
    */
   private byte[] frames = new byte[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
   private byte frameIndex;

   public HomingMissile(int x, int y, Unit target) {
      this.x = x;
      this.y = y;
      this.target = target;
      // target is dereferenced right away, so the constructor needs a non-null unit.
      this.targetX = target.x;
      this.targetY = target.y;
      this.iconIndex = 17;
      this.speed = 12;
      this.targetY += 5;
      this.size = 1;
   }

   public final void draw(Graphics g) {
      if(Util.getEffectSheet(this.iconIndex) != null) {
         // Selects a vertical strip: the y offset is frame times the height in
         // EffectFrames.sizes[1], and the width comes from sizes[0].
         g.drawRegion(Util.getEffectSheet(this.iconIndex), 0, this.frame * EffectFrames.sizes[1][this.iconIndex], EffectFrames.sizes[0][this.iconIndex], EffectFrames.sizes[1][this.iconIndex], 0, this.x, this.y, 3);
      }

   }

   public final void update() {
      // frameIndex wraps to 0 after index 11, the last entry of frames.
      ++this.frameIndex;
      if(this.frameIndex > this.frames.length - 1) {
         this.frameIndex = 0;
      }

      this.frame = this.frames[this.frameIndex];
      if(this.target != null) {
         this.targetX = this.target.x;
         this.targetY = this.target.y;
      }

      this.dx = (short)(this.targetX - this.x);
      // size is 1, so size>>1 is 0 and the aim is the target's own y.
      this.dy = (short)(this.targetY - (this.size >> 1) - this.y);
      this.angle = FixedMath.angle(this.dx, this.dy);
      this.stepX = (short)(this.speed * FixedMath.cos(this.angle) >> 10);
      this.stepY = (short)(this.speed * FixedMath.sin(this.angle) >> 10);
      this.x += this.stepX;
      this.y += this.stepY;
      this.distanceX = FixedMath.abs(this.x - this.targetX);
      this.distanceY = FixedMath.abs(this.y - this.targetY);
      // Snaps to the target on an axis once the remaining distance is within one step. The arrival
      // flags stay set once raised.
      if(this.distanceX <= this.stepX) {
         this.x = (short)this.targetX;
         this.arrivedX = true;
      }

      if(this.distanceY < this.stepY) {
         this.y = (short)this.targetY;
         this.arrivedY = true;
      }

      // Flight ends when both axes have snapped or when Util.distance is 10 or less. The position
      // is forced onto the target first, so effect 48 spawns there.
      if(this.arrivedX && this.arrivedY || Util.distance(this.x, this.y, this.targetX, this.targetY) <= 10) {
         this.x = this.targetX;
         this.y = this.targetY;
         SceneManager.spawnEffect(this.x, this.y, 48);
         this.finished = true;
         // target is used without a null check here, although the check above allows for null.
         Engine.game.showText((new StringBuffer()).append("-").append(this.target.pendingDamage).toString(), 0, this.target.x, this.target.y + this.target.labelOffset - 15, 1, -2);
         this.target.onHit();
      }

      // The trail sits 5 px above the icon and appears only on even engine frames, and only while
      // the icon is off the target on both axes.
      if(this.x != this.targetX && this.y != this.targetY && Engine.frameCount % 2 == 0) {
         SceneManager.spawnTrail(this.x, this.y - 5, 15);
      }

   }
}
