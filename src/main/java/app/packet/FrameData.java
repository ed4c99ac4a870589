package app.packet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An animation's frame order: data holds the cell shown at each step. The cells of an image are
 * squares as wide as the image, stacked downward.
 */
public final class FrameData {
    public byte[] data;

    static {
        Static.regClass(54);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    public FrameData(byte[] data) {
        this.data = data;
    }

    /** Draws cell frame of the image standing on x, y. */
    public void draw(Graphics g, byte frame, int x, int y, int transform, Image image) {
        // Cells are squares as wide as the image: cell 2 of a 16 wide image starts at y 32.
        int size = image.getWidth();
        // Anchored at the bottom centre, so x, y is where the sprite stands.
        g.drawRegion(image, 0, frame * size, size, size, transform, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }
}
