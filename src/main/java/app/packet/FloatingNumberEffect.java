/*
 * Moves a small effect in a straight line from a start point, in the direction of angle, by a
 * distance that grows each update. With originX zero the path curves by stepping angle and leaves
 * a trail through EffectLayer; otherwise it draws a two-frame image. Once it goes well outside the
 * view, it removes itself from the game screen's floaters and the client's floatingEffects. The
 * constructor can also trigger a target's hit reaction.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FloatingNumberEffect extends BaseEffect {
   private int originX;
   private int angle;
   private int elapsed;
   private int startX;
   private int startY;
   private int drawX;
   private int drawY;
   private int frameIndex;
   private int alpha;
   private int currentAngle;

   /**
    * With a source actor, the start point is the source position minus the offsets; otherwise
    * startX and startY are used. A hit on a target makes it jump and shows its pending damage as
    * damage text.
    */
   public FloatingNumberEffect(int angle, int elapsed, Actor source, Actor target, int originX, int offsetX, int offsetY, int startX, int startY, boolean hit) {
      this.angle = angle;
      this.elapsed = elapsed;
      if(source != null) {
         this.startX = source.x - offsetX;
         this.startY = source.y - offsetY;
      } else {
         this.startX = startX;
         this.startY = startY;
      }

      this.originX = originX;
      if(hit && target != null) {
         target.startJump();
         EffectLayer.spawn(target.x, target.y + target.labelOffset - 10, 11);
         AlertBox.gameScreen.showText("-" + target.pendingDamage, 0, target.x, target.y + target.labelOffset - 15, 1, -2);
      }

      this.currentAngle = angle;
   }

   public final void init(int startX, int startY, int endX, int endY, byte type, Actor source, Actor target) {
   }

   public final void setValue(int value) {
   }

   public final void draw(Graphics graphics) {
      try {
         if(this.originX != 0) {
            Image image;
            if((image = ItemTable.getImage(34)) != null) {
               // Frame n is the 24 by 15 region at y = 15n, drawn centred on the point by anchor
               // 3.
               graphics.drawRegion(image, 0, this.frameIndex * 15, 24, 15, 0, this.drawX, this.drawY, 3);
            }
         }
      } catch (Exception e) {
         return;
      }
   }

   public final void update() {
      // The position is recomputed from the start point each update, so only elapsed and angle
      // carry the movement.
      this.drawX = this.startX + MathUtil.sin(this.angle) * this.elapsed / 1024;
      this.drawY = this.startY + MathUtil.cos(this.angle) * this.elapsed / 1024;
      if(this.originX == 0) {
         // currentAngle advances 30 degrees per update, wrapping above 360, and angle follows 10
         // degrees at a time while they differ, which bends the path.
         this.currentAngle += 30;
         if(this.currentAngle > 360) {
            this.currentAngle -= 360;
         }

         if(this.angle != this.currentAngle) {
            this.angle += 10;
            if(this.angle > 360) {
               this.angle -= 360;
            }
         }

         // alpha is the distance added to elapsed each update; it ramps by 2 to a cap of 16 here,
         // or by 8 to 24 in the other branch.
         if(this.alpha < 15) {
            this.alpha += 2;
         }

         EffectLayer.spawn(this.drawX, this.drawY, 33);
      } else {
         if(this.alpha < 24) {
            this.alpha += 8;
         }

         // Every fourth tick the frame toggles between 0 and 1, matching the two rows that draw
         // uses.
         if(AlertBox.tick % 4 == 0) {
            if(this.frameIndex < 1) {
               ++this.frameIndex;
            } else {
               this.frameIndex = 0;
            }
         }
      }

      this.elapsed += this.alpha;
      // The kept area runs from half a view left of centerX to one and a half views right, and
      // likewise vertically, e.g. width 240 and centerX 500 keeps x from 380 to 860.
      if(this.drawX < GameClient.centerX - AlertBox.viewWidth / 2 || this.drawX > GameClient.centerX + AlertBox.viewWidth + AlertBox.viewWidth / 2 || this.drawY < GameClient.centerY - AlertBox.viewHeight / 2 || this.drawY > GameClient.centerY + AlertBox.viewHeight + AlertBox.viewHeight / 2) {
         if(AlertBox.gameScreen.floaters.contains(this)) {
            AlertBox.gameScreen.floaters.removeElement(this);
         }

         if(GameClient.floatingEffects.contains(this)) {
            GameClient.floatingEffects.removeElement(this);
         }
      }

   }
}
