/*
 * A particle drawn as effect image 60. It waits a random 0 or 1 update, then drifts sideways by dx
 * while falling under gravity and bouncing off a random ground line. Each bounce keeps a third of
 * its strength, and the particle finishes once bounce is 2 or less.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BouncingEffect extends Particle {
   private int dx, vy, bounce, groundY, delay;
   private int[] yOffsets = new int[]{-10, 12, 0};
   private int[] delayChoices = new int[]{0, 1};

   public BouncingEffect(int x, int y) {
      this.x = x;
      this.y = y;
      this.dx = Game.randomRange(-1, 3);
      this.bounce = Game.randomRange(5, 10);
      // The remainder can be negative, so abs keeps the index in range.
      this.groundY = y + this.yOffsets[Math.abs(Game.random.nextInt() % this.yOffsets.length)];
      this.delay = this.delayChoices[FixedMath.abs(Game.random.nextInt() % this.delayChoices.length)];
   }

   public final void draw(Graphics g) {
      Image image;
      if ((image = Util.effectImage(60)) != null) {
         g.drawImage(image, this.x, this.y, 3);
      }

   }

   public final void update() {
      if (this.delay >= 0) {
         --this.delay;
      }

      if (this.delay < 0) {
         this.x += this.dx;
         this.y += this.vy;
         if (this.vy < 10) {
            this.vy += 2;
         }

         // With ground offset -10 the first moving update already bounces. Bounce 9 gives vy -9
         // and bounce 3; the next landing gives vy -3 and bounce 1, which finishes.
         if (this.y >= this.groundY) {
            this.vy = -this.bounce;
            this.bounce /= 3;
         }

         if (this.bounce <= 2) {
            this.dx = 0;
            this.finished = true;
         }
      }

   }
}
