/*
 * Flies an icon toward a unit and re-aims it on every update at an anchor beside the unit, at the
 * unit's mid-height. It starts at an offset from the owner that depends on side (0 to 3) and kind
 * (0 or 1). Each step leaves a trail. When it overlaps the anchor it spawns a hit effect and
 * removes itself from SceneManager.effects. It then applies the owner's pending damage and shows
 * that amount as floating "-N" text.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public final class FlyingText extends Point {
   private int anchorX;
   private int anchorY;
   private int speed;
   private int dx;
   private int dy;
   private int angle;
   private int side;
   private int kind;
   private Unit owner;
   private int offsetX;
   private int offsetY;
   private int ownerHeight;
   private int frame;

   public FlyingText(Unit owner, int side, int kind, int speed) {
      this.owner = owner;
      this.side = side;
      // Kind 0 starts 100 px out on both axes, above the owner for sides 0 and 1 and below for
      // sides 2 and 3; kind 1 always starts 200 px above, within 20 px horizontally.
      if(side == 0) {
         this.x = owner.x - (kind == 0?100:20);
         this.y = owner.y - 100 - (kind == 0?0:100);
         this.anchorX = owner.x + (kind == 0?0:-20);
      } else if(side == 1) {
         this.x = owner.x + (kind == 0?100:-10);
         this.y = owner.y - 100 - (kind == 0?0:100);
         this.anchorX = owner.x + (kind == 0?0:-10);
      } else if(side == 2) {
         this.x = owner.x + (kind == 0?100:10);
         this.y = owner.y + (kind == 0?100:-200);
         this.anchorX = owner.x + (kind == 0?0:10);
      } else {
         this.x = owner.x - (kind == 0?100:-20);
         this.y = owner.y + (kind == 0?100:-200);
         this.anchorX = owner.x + (kind == 0?0:20);
      }

      this.anchorY = owner.y;
      this.kind = kind;
      // The first heading aims at the owner's mid-height, and the >>10 strips the 1024 scale of
      // the fixed-point cos and sin, e.g. speed 8 with cos 1024 gives dx 8.
      this.angle = FixedMath.angle(this.x - owner.x, owner.y - (owner.height >> 1) - this.y);
      this.speed = speed;
      this.dx = this.speed * FixedMath.cos(this.angle) >> 10;
      this.dy = this.speed * FixedMath.sin(this.angle) >> 10;
      this.ownerHeight = owner.height;
   }

   public final void update() {
      // While an owner is set the anchor follows it on every update, using small per-side offsets
      // that differ from the ones in the constructor.
      if(this.owner != null) {
         if(this.side == 0) {
            this.anchorX = this.owner.x + (this.kind == 0?-4:-20);
            this.anchorY = this.owner.y;
         } else if(this.side == 1) {
            this.anchorX = this.owner.x + (this.kind == 0?8:-10);
            this.anchorY = this.owner.y;
         } else if(this.side == 2) {
            this.anchorX = this.owner.x + (this.kind == 0?4:10);
            this.anchorY = this.owner.y;
         } else {
            this.anchorX = this.owner.x + (this.kind == 0?-8:20);
            this.anchorY = this.owner.y;
         }
      }

      this.offsetX = this.anchorX - this.x;
      // Aims half the owner's height above the anchor, with ownerHeight captured in the
      // constructor.
      this.offsetY = this.anchorY - (this.ownerHeight >> 1) - this.y;
      this.angle = FixedMath.angle(this.offsetX, this.offsetY);
      this.dx = this.speed * FixedMath.cos(this.angle) >> 10;
      this.dy = this.speed * FixedMath.sin(this.angle) >> 10;
      this.x += this.dx;
      this.y += this.dy;
      SceneManager.spawnTrail(this.x, this.y, this.kind == 0?32:29);
      // Passes a 40 px span around the icon and an ownerHeight-wide span around the anchor, on
      // each axis.
      if(Util.overlaps(this.x - 20, this.x + 20, this.anchorX - this.ownerHeight / 2, this.anchorX + this.ownerHeight / 2, this.y - 20, this.y + 20, this.anchorY - this.ownerHeight / 2, this.anchorY + this.ownerHeight / 2)) {
         byte effectId;
         if(this.kind == 0) {
            effectId = 38;
         } else {
            effectId = 30;
         }

         SceneManager.spawnEffect(this.anchorX, this.anchorY - 10, effectId);
         // Removes itself from the shared effects vector before any damage is applied.
         SceneManager.effects.removeElement(this);
         if(this.owner != null) {
            // The damage is read before applyDamage is called, so the label shows the value as it
            // stood before that call.
            int damage = this.owner.pendingDamage;
            this.owner.applyDamage();
            Engine.game.showText((new StringBuffer()).append("-").append(damage).toString(), 0, this.owner.x, this.owner.y + this.owner.labelOffset - 15, 1, -2);
         }
      }

      // Only kind 0 sets frame: side 0 gives 0, side 1 gives 2, side 3 gives 1 and side 2 gives 7.
      // draw passes frame as the drawRegion transform, so it mirrors or rotates the same 20x20
      // image rather than choosing a frame.
      if(this.kind != 1) {
         if(this.side == 0) {
            this.frame = 0;
         } else if(this.side == 1) {
            this.frame = 2;
         } else if(this.side == 3) {
            this.frame = 1;
         } else {
            this.frame = 7;
         }
      }

   }

   public final void draw(Graphics g) {
      // Kind 1 draws a 24x24 region of effect sheet 4 with transform 5, a 90-degree rotation, and
      // anchor 3 centres it on x, y.
      if(this.kind == 1) {
         if(Util.getEffectSheet(4) != null) {
            g.drawRegion(Util.getEffectSheet(4), 0, 0, 24, 24, 5, this.x, this.y, 3);
         }

      } else {
         if(Util.getImage(31) != null) {
            g.drawRegion(Util.getImage(31), 0, 0, 20, 20, this.frame, this.x, this.y, 3);
         }

      }
   }
}
