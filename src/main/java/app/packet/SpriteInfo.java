package app.packet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A sheet of sprite art: its image, cut into frames of one size stacked downward.
 */
public final class SpriteInfo {
    /** The frame size of each numbered sprite sheet: [0] the widths, [1] the heights. */
    public static int[][] sizes = {new int[40], new int[40]};
    public Image image;
    private int width;
    private int height;

    static {
        // All 40 sheets start at 16 by 16.
        for (int i = 0; i < sizes[0].length; i++) {
            sizes[0][i] = 16;
            sizes[1][i] = 16;
        }
    }

    SpriteInfo(Image image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
    }

    public void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        // Frame n starts n * height down the image; with 16-high frames, frame 2 starts at y 32.
        g.drawRegion(image, 0, frame * height, width, height, transform, x, y, anchor);
    }
}
