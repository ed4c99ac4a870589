/*
 * Draws an image frame and returns a label text, both picked by typeId from two static tables.
 * Class init registers with Static and fills one-entry defaults.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class FloatingLabel extends Drawable {
   public static String[] labels;
   public static byte[] imageIds;

   public final void render(Graphics g) {
      // Frame ids are 8000 plus the table byte, drawn raised by elevation.
      SpriteDrawer.drawFrame(g, (short)(8000 + imageIds[this.typeId]), this.x, this.y - this.elevation);
   }

   public final String getText() {
      return labels[this.typeId];
   }

   public final boolean isLabel() {
      return true;
   }

   public static void clears() {
      labels = null;
      imageIds = null;
   }

   public static void cinitclone() {
      labels = new String[]{""};
      imageIds = new byte[1];
   }

   static {
      Static.regClass(19);
      cinitclone();
   }
}
