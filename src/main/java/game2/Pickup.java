package game2;

import javax.microedition.lcdui.Graphics;

public final class Pickup extends Item2 {
    static { Static.regClass(19); cinitclone(); }
    public static String[] names;
    public static byte[] imageIds;

    /**
     * Starts with a single entry, so only typeIndex 0 is valid until names and imageIds are
     * replaced.
     */
    public static void cinitclone() { names = new String[]{""}; imageIds = new byte[1]; }

    /**
     * The image id is 8000 plus a per-type offset; typeIndex must be a valid index into imageIds.
     */
    public final void render(Graphics g) { Renderer.drawImage(g, (short)(8000 + imageIds[typeIndex]), posX, posY - elevation); }

    public final String getName() { return names[typeIndex]; }
    public final boolean isPickable() { return true; }

    public static void clears() { names = null; imageIds = null; }
}
