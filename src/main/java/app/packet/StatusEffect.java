/*
 * Applies a timed effect of a given kind to an actor: the constructor sets it up, update runs it
 * and ends it once more than duration seconds have passed since creation, and draw shows it. Kind
 * 0 locks input for the local player, 1 drains hp with particles, 2 draws flickering coloured
 * strokes, 3 and 4 draw a recoloured copy of the owner while dimming it, and 5 halves maxHp. On
 * expiry, kinds 0, 3, 4 and 5 undo their change, and every kind removes itself from the owner's
 * effects.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StatusEffect extends BaseView {
   public int duration;
   private int startTime;
   private Actor owner;
   private short savedValue;
   private ParticleEffect particleEffect;
   private int lastTick;
   private int[] colors;
   private Image effectImage;

   public StatusEffect(short kind, int duration, Actor owner) {
      this.owner = owner;
      this.kind = kind;
      this.duration = duration;
      // Times are kept as whole seconds since the epoch in an int.
      this.startTime = (int)(System.currentTimeMillis() / 1000L);
      switch(kind) {
      case 0:
         if(owner.ownerId == AlertBox.gameScreen.player.ownerId) {
            AlertBox.gameScreen.inputLocked = true;
         } else {
            // For any other actor, kind 0 locks nothing and drops itself from the owner's list.
            owner.effects.removeElement(this);
         }
         break;
      case 1:
         // Backdating by a second makes the first drain come about one second in instead of two.
         this.lastTick = (int)(System.currentTimeMillis() / 1000L) - 1;
         this.particleEffect = new ParticleEffect(owner.x, owner.y - 17, 22);
         break;
      case 2:
         this.colors = new int[]{7053112, 7517233, 16317187, 8386060, 16453379};
         break;
      case 3:
      case 4:
         int[] palette;
         if(kind == 3) {
            palette = new int[]{-1, -2950406, -4849665, -5778950, -7354371, -9718017, -9786901, -10969884, -11889954, -12811056};
         } else {
            palette = new int[]{-1381912, -3092533, -4408651, -5330011, -6185321, -6711666, -7961734, -8817301, -10330540, -11317177};
         }

         // Render the owner into an offscreen image and recolor it with the palette.
         this.effectImage = Image.createImage(50, 105);
         Graphics graphics;
         (graphics = this.effectImage.getGraphics()).setColor(-65315);
         graphics.fillRect(0, 0, 50, 105);
         // Shifts drawing so the owner's point lands at (25, 100) in the 50 by 105 image.
         graphics.translate(-owner.x + 25, -owner.y + 105 - 5);
         owner.render(graphics);
         this.effectImage = ItemTable.processImage(this.effectImage);
         // 5250 is 50 times 105, one int per pixel.
         int[] pixels = new int[5250];
         this.effectImage.getRGB(pixels, 0, 50, 0, 0, 50, 105);

         for(int i = 0; i < pixels.length; ++i) {
            // Pixels equal to 16777215 keep their value; all others become a palette colour chosen
            // from a scaled-down pixel value.
            if(pixels[i] != 16777215) {
               pixels[i] = palette[MathUtil.toIndex(pixels[i] / 1864135)];
            }
         }

         this.effectImage = Image.createRGBImage(pixels, 50, 105, true);
         owner.dimmed = true;
         break;
      case 5:
         this.savedValue = owner.maxHp;
         // Integer halving, e.g. 999 becomes 499; the old value is restored on expiry.
         owner.maxHp /= 2;
      }

   }

   public final void update() {
      if(this.kind == 1) {
         this.particleEffect.update();
         this.particleEffect.setPosition(this.owner.x, this.owner.y - 17);
         // About every two seconds, drain 1000 hp, never going below 0.
         if(System.currentTimeMillis() / 1000L - (long)this.lastTick > 1L) {
            this.lastTick = (int)(System.currentTimeMillis() / 1000L);
            this.owner.hp -= 1000;
            AlertBox.gameScreen.showText("-1000", 4, this.owner.x, this.owner.y - 40, 0, -1);
            if(this.owner.hp < 0) {
               this.owner.hp = 0;
            }
         }
      }

      if(System.currentTimeMillis() / 1000L - (long)this.startTime > (long)this.duration) {
         switch(this.kind) {
         // Unlocks input, then falls through to the default break.
         case 0:
            AlertBox.gameScreen.inputLocked = false;
         default:
            break;
         case 3:
         case 4:
            this.owner.dimmed = false;
            break;
         case 5:
            this.owner.maxHp = this.savedValue;
         }

         this.owner.effects.removeElement(this);
      }

   }

   public final void draw(Graphics graphics) {
      switch(this.kind) {
      case 1:
         this.particleEffect.draw(graphics);
         break;
      case 2:
         for(int i = 0; i < 12; ++i) {
            // Twelve strokes at 30 degree steps around a point near the top of the owner, with
            // radius 8 after the shift by 10, each in a random one of the five colours.
            int dx = MathUtil.sin(i * 30) * 8 >> 10;
            int dy = -(MathUtil.cos(i * 30) * 8) >> 10;
            graphics.setColor(this.colors[ItemTable.randomInt(5)]);
            graphics.fillRect(this.owner.x + dx, this.owner.y - this.owner.height + 4 + dy, 1, 5);
         }
      // Kind 2 falls through here and draws nothing more.
      default:
         break;
      case 3:
      case 4:
         // Anchor 33 puts the image's bottom centre five pixels below the owner's point.
         graphics.drawImage(this.effectImage, this.owner.x, this.owner.y + 5, 33);
      }

   }
}
