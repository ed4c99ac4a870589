/*
 * Draws and names a label from per-type static tables indexed by typeIndex, and it always reports
 * itself visible. The tables start with one entry, so only typeIndex 0 is valid until they are
 * replaced; after clears, cinitclone must run before render or getText.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public final class BubbleLabel extends Label {
    public static String[] names;
    public static byte[] xOffsets;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        names = new String[]{""};
        xOffsets = new byte[1];
    }

    public final void render(Graphics g) {
        // The image id is the table byte plus 8000, and it is drawn lift above posY.
        TextRenderer.drawImage(g, (short) (xOffsets[this.typeIndex] + 8000), this.posX, this.posY - this.lift);
    }

    public final String getText() {
        return names[this.typeIndex];
    }

    public final boolean isAlwaysVisible() {
        return true;
    }

    public static void clears() {
        names = null;
        xOffsets = null;
    }
}
