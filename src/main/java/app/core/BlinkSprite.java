/*
 * Draws one 39x24 frame of the marker image on even engine frames only, so the sprite blinks.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public final class BlinkSprite extends IconEffect {
   public BlinkSprite(int x, int y, int frame, int dx, int dy, int amount, boolean flag, boolean loop) {
      // The superclass gets zeros in place of the motion arguments, and dx, dy, amount, flag and
      // loop are not stored.
      super(x, y, frame, 0, 0, 0, false, false);
      this.x = x;
      this.y = y;
      this.frame = frame;
   }

   public final void render(Graphics g) {
      if(Engine.frameCount % 2 == 0) {
         g.drawRegion(Util.markerImage(), 0, this.frame * 24, 39, 24, 0, this.x, this.y, 3);
      }

   }
}
