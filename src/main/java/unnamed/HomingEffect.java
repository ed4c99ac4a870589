/*
 * A particle that chases an actor at speed 12, re-reading the actor's position each update,
 * cycling four sprite frames and leaving a trail. It ends when it reaches the actor on both axes
 * or comes within 10 units. Then it snaps to the target, bursts, finishes, shows the actor's last
 * damage and calls target.onHit.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HomingEffect extends Particle {
   private int dx;
   private int dy;
   private int angle;
   private int frame;
   private int targetX;
   private int targetY;
   private int spriteIndex;
   private short speed;
   private short height;
   private short stepX;
   private short stepY;
   private Actor target;
   private boolean reachedX;
   private boolean reachedY;
   private int distX;
   private int distY;
   /**
    * Each of the four frames is held for three updates. The index advances before it is read, so
    * the first update shows entry 1.
    */
   private byte[] frames = new byte[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
   private byte frameIndex;

   public HomingEffect(int x, int y, Actor target) {
      this.x = x;
      this.y = y;
      this.target = target;
      this.targetX = target.x;
      this.targetY = target.y;
      this.spriteIndex = 17;
      this.speed = 12;
      this.targetY += 5;
      this.height = 1;
   }

   public final void draw(Graphics g) {
      if (Util.spriteImage(this.spriteIndex) != null) {
         // dims[0] gives the frame width and dims[1] the height, so frame picks a row of a
         // vertical strip; anchor 3 centres the frame on (x, y).
         g.drawRegion(Util.spriteImage(this.spriteIndex), 0, this.frame * SpriteSizes.dims[1][this.spriteIndex], SpriteSizes.dims[0][this.spriteIndex], SpriteSizes.dims[1][this.spriteIndex], 0, this.x, this.y, 3);
      }

   }

   public final void update() {
      ++this.frameIndex;
      if (this.frameIndex > this.frames.length - 1) {
         this.frameIndex = 0;
      }

      this.frame = this.frames[this.frameIndex];
      if (this.target != null) {
         this.targetX = this.target.x;
         this.targetY = this.target.y;
      }

      this.dx = (short)(this.targetX - this.x);
      // height is 1, so height >> 1 is 0 and the aim is the target's own y.
      this.dy = (short)(this.targetY - (this.height >> 1) - this.y);
      this.angle = FixedMath.angle(this.dx, this.dy);
      this.stepX = (short)(this.speed * FixedMath.cos(this.angle) >> 10);
      this.stepY = (short)(this.speed * FixedMath.sin(this.angle) >> 10);
      this.x += this.stepX;
      this.y += this.stepY;
      this.distX = FixedMath.abs(this.x - this.targetX);
      this.distY = FixedMath.abs(this.y - this.targetY);
      if (this.distX <= this.stepX) {
         this.x = (short)this.targetX;
         this.reachedX = true;
      }

      if (this.distY < this.stepY) {
         this.y = (short)this.targetY;
         this.reachedY = true;
      }

      if (this.reachedX && this.reachedY || Util.distance(this.x, this.y, this.targetX, this.targetY) <= 10) {
         this.x = this.targetX;
         this.y = this.targetY;
         Effects.burst(this.x, this.y, 48);
         this.finished = true;
         Game.scene.showText((new StringBuffer("-")).append(this.target.lastDamage).toString(), 0, this.target.x, this.target.y + this.target.labelOffset - 15, 1, -2);
         this.target.onHit();
      }

      // Trail puffs are added only on even frames, and only while both coordinates still differ
      // from the target's.
      if (this.x != this.targetX && this.y != this.targetY && Game.frameCount % 2 == 0) {
         Effects.trail(this.x, this.y - 5, 15);
      }

   }
}
