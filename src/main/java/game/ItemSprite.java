/*
 * World item drawn as an icon and labelled from two static tables indexed by typeIndex. render()
 * draws icon 8000 plus frames[typeIndex] at posX, with y lifted by heightOffset, and getLabel()
 * reads names. initStatics() gives both tables one entry, and clearStatics() nulls them.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class ItemSprite extends WorldItem {

    public static String[] names;
    public static byte[] frames;

    static {
        Static.regClass(19);
        initStatics();
    }

    public static void initStatics() {
        names = new String[]{""};
        frames = new byte[1];
    }

    public final void render(Graphics graphics) {
        int x = this.posX;
        int y = this.posY - this.heightOffset;
        short iconId = (short)(8000 + frames[this.typeIndex]);
        Icons.drawIcon(graphics, iconId, x, y);
    }

    public final String getLabel() {
        return names[this.typeIndex];
    }

    public final boolean isPickable() {
        return true;
    }

    public static void clearStatics() {
        names = null;
        frames = null;
    }
}
