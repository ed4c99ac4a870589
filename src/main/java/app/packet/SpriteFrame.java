/*
 * Item-like record with name, counts and timing, whose drawing goes to SpriteDrawer using frame id
 * offsetIndex plus 7500.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class SpriteFrame {
   public String name = "";
   public String description = "";
   public byte type;
   public byte subtype;
   public short itemId;
   public long timestamp;
   public int count;
   public byte offsetIndex = 0;

   public final void draw(Graphics graphics, int x, int y) {
      SpriteDrawer.drawFrame(graphics, (short)(this.offsetIndex + 7500), x, y);
   }
}
