/*
 * Abstract effect that callers configure through init or setValue and then advance with update and
 * draw.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public abstract class BaseEffect {
   public boolean active;

   public abstract void init(int startX, int startY, int endX, int endY, byte type, Actor source, Actor target);

   public abstract void setValue(int value);

   public abstract void update();

   public abstract void draw(Graphics graphics);
}
