/*
 * Sprite that draws one frame of the flash image, centred on its position, and only on even ticks,
 * so it blinks.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class BlinkingSprite extends Sprite {
    public BlinkingSprite(int x, int y, int frame, int w, int h, int layer, boolean mirrored, boolean looping) {
        super(x, y, frame, 0, 0, 0, false, false);
        this.x = x;
        this.y = y;
        this.frame = frame;
    }

    public final void draw(Graphics g) {
        // visible on every other tick only
        if (AlertBox.tick % 2 == 0) {
            // Row frame*24 selects the 39x24 frame, and anchor 3 is HCENTER|VCENTER, so x,y is the
            // frame's centre.
            g.drawRegion(ItemTable.flashImage(), 0, frame * 24, 39, 24, 0, x, y, 3);
        }
    }
}
