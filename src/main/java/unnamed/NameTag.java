/*
 * A selectable sprite whose label image and name are looked up in shared static tables by its
 * index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class NameTag extends Sprite {
   public static String[] nameTexts;
   public static byte[] nameOffsets;

   static {
      Static.regClass(19);
      // Until other data replaces them, the tables hold one entry, so only index 0 is valid.
      cinitclone();
   }

   public static void cinitclone() {
      nameTexts = new String[]{""};
      nameOffsets = new byte[1];
   }

   public final void render(Graphics g) {
      // The image id is 8000 plus the per-name offset, and it is drawn labelOffset pixels above
      // the position.
      ImageDrawer.draw(g, (short)(8000 + nameOffsets[this.index]), this.posX, this.posY - this.labelOffset);
   }

   public final String getName() {
      return nameTexts[this.index];
   }

   @Override
   public final boolean isSelectable() {
      return true;
   }

   public static void clears() {
      nameTexts = null;
      // Rendering or getName throws until cinitclone() runs again.
      nameOffsets = null;
   }
}
