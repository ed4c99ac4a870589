/*
 * Animates a coin that waits a short delay and then drifts sideways under gravity. It bounces off
 * a randomly offset ground line, each bounce lower than the last, and when it stops it marks
 * itself finished.
 */
package app.core;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BouncingCoin extends Point {
   private int velocityX;
   private int velocityY;
   private int bounceHeight;
   private int groundY;
   private int delayFrames;
   private int[] jumpOffsets = new int[] { -10, 12, 0};
   private int[] bounceFactors = new int[] { 0, 1};

   public BouncingCoin(int x, int y) {
      this.x = x;
      this.y = y;
      this.velocityX = Engine.randomRange(-1, 3);
      this.bounceHeight = Engine.randomRange(5, 10);
      // The ground is y plus -10, 12 or 0, and Math.abs keeps the modulo index from going
      // negative.
      this.groundY = y + this.jumpOffsets[Math.abs(Engine.random.nextInt() % this.jumpOffsets.length)];
      // The start delay is 0 or 1 frames.
      this.delayFrames = this.bounceFactors[FixedMath.abs(Engine.random.nextInt() % this.bounceFactors.length)];
   }

   public final void draw(Graphics g) {
      Image image;
      if((image = Util.getImage(60)) != null) {
         g.drawImage(image, this.x, this.y, 3);
      }

   }

   public final void update() {
      // The delay counts down to -1 and motion starts once it is negative, so a delay of 0 already
      // moves on the first update.
      if(this.delayFrames >= 0) {
         --this.delayFrames;
      }

      if(this.delayFrames < 0) {
         this.x += this.velocityX;
         this.y += this.velocityY;
         if(this.velocityY < 10) {
            this.velocityY += 2;
         }

         // Each landing launches the coin up at bounceHeight and then cuts that by a third, e.g. 9
         // becomes 3 and then 1, which trips the stop check below.
         if(this.y >= this.groundY) {
            this.velocityY = -this.bounceHeight;
            this.bounceHeight /= 3;
         }

         if(this.bounceHeight <= 2) {
            this.velocityX = 0;
            this.finished = true;
         }

      }
   }
}
