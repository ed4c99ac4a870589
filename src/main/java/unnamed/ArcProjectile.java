/*
 * Moves a projectile from a point offset around its owner actor toward that owner and strikes it
 * on arrival. The constructor places it by side and mode; each update re-aims at a point beside
 * the owner's current position and steps at a fixed speed, leaving a trail. On overlap it bursts,
 * removes itself from Effects.list, calls owner.onStrike and shows the damage. draw picks the
 * image by mode.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ArcProjectile extends Particle {
   private int targetX;
   private int targetY;
   private int speed;
   private int stepX;
   private int stepY;
   private int angle;
   private int side;
   private int mode;
   private Actor owner;
   private int distX;
   private int distY;
   private int targetHeight;
   private int frame;

   /**
    * Mode 0 starts 100 units off on both axes: side 0 upper-left, 1 upper-right, 2 lower-right,
    * any other value lower-left. Mode 1 starts 200 units straight above its target x; for example,
    * side 0 starts at (owner.x - 20, owner.y - 200).
    */
   public ArcProjectile(Actor owner, int side, int mode, int speed) {
      this.owner = owner;
      this.side = side;
      if (side == 0) {
         this.x = owner.x - (mode == 0 ? 100 : 20);
         this.y = owner.y - 100 - (mode == 0 ? 0 : 100);
         this.targetX = owner.x + (mode == 0 ? 0 : -20);
      } else if (side == 1) {
         this.x = owner.x + (mode == 0 ? 100 : -10);
         this.y = owner.y - 100 - (mode == 0 ? 0 : 100);
         this.targetX = owner.x + (mode == 0 ? 0 : -10);
      } else if (side == 2) {
         this.x = owner.x + (mode == 0 ? 100 : 10);
         this.y = owner.y + (mode == 0 ? 100 : -200);
         this.targetX = owner.x + (mode == 0 ? 0 : 10);
      } else {
         this.x = owner.x - (mode == 0 ? 100 : -20);
         this.y = owner.y + (mode == 0 ? 100 : -200);
         this.targetX = owner.x + (mode == 0 ? 0 : 20);
      }

      this.targetY = owner.y;
      this.mode = mode;
      this.angle = FixedMath.angle(this.x - owner.x, owner.y - (owner.height >> 1) - this.y);
      this.speed = speed;
      // The >>10 treats FixedMath cosine and sine as fractions of 1024, so speed 8 with a cosine
      // of 512 gives stepX 4.
      this.stepX = speed * FixedMath.cos(this.angle) >> 10;
      this.stepY = speed * FixedMath.sin(this.angle) >> 10;
      this.targetHeight = owner.height;
   }

   public final void update() {
      if (this.owner != null) {
         if (this.side == 0) {
            this.targetX = this.owner.x + (this.mode == 0?-4:-20);
            this.targetY = this.owner.y;
         } else if (this.side == 1) {
            this.targetX = this.owner.x + (this.mode == 0?8:-10);
            this.targetY = this.owner.y;
         } else if (this.side == 2) {
            this.targetX = this.owner.x + (this.mode == 0?4:10);
            this.targetY = this.owner.y;
         } else {
            this.targetX = this.owner.x + (this.mode == 0?-8:20);
            this.targetY = this.owner.y;
         }
      }

      this.distX = this.targetX - this.x;
      // Aims half the constructor-captured height above targetY, and is recomputed each update so
      // the path follows a moving owner.
      this.distY = this.targetY - (this.targetHeight >> 1) - this.y;
      this.angle = FixedMath.angle(this.distX, this.distY);
      this.stepX = this.speed * FixedMath.cos(this.angle) >> 10;
      this.stepY = this.speed * FixedMath.sin(this.angle) >> 10;
      this.x += this.stepX;
      this.y += this.stepY;
      Effects.trail(this.x, this.y, this.mode==0?32:29);
      // Compares a 40-unit box around the projectile with a box the size of the owner's height
      // around (targetX, targetY).
      if (Util.overlaps(this.x - 20, this.x + 20, this.targetX - this.targetHeight / 2, this.targetX + this.targetHeight / 2, this.y - 20, this.y + 20, this.targetY - this.targetHeight / 2, this.targetY + this.targetHeight / 2)) {
         Effects.burst(this.targetX, this.targetY - 10, this.mode==0?38:30);
         Effects.list.removeElement(this);
         if (this.owner != null) {
            // Read before onStrike runs, so the label shows the damage held at impact.
            int damage = this.owner.lastDamage;
            this.owner.onStrike();
            Game.scene.showText((new StringBuffer("-")).append(damage).toString(), 0, this.owner.x, this.owner.y + this.owner.labelOffset - 15, 1, -2);
         }
      }

      // frame is passed as drawRegion's transform, so one 20x20 image is mirrored or rotated to
      // suit each side.
      if (this.mode != 1) {
         if (this.side == 0) {
            this.frame = 0;
         } else if (this.side == 1) {
            this.frame = 2;
         } else if (this.side == 3) {
            this.frame = 1;
         } else {
            this.frame = 7;
         }
      }

   }

   public final void draw(Graphics g) {
      if (this.mode == 1) {
         if (Util.spriteImage(4) != null) {
            g.drawRegion(Util.spriteImage(4), 0, 0, 24, 24, 5, this.x, this.y, 3);
         }
      } else if (Util.effectImage(31) != null) {
         g.drawRegion(Util.effectImage(31), 0, 0, 20, 20, this.frame, this.x, this.y, 3);
      }

   }
}
