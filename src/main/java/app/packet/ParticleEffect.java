package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * Bubbles rising around x, y for as long as their owner keeps them, following it by setPosition.
 */
public final class ParticleEffect extends BaseView {
    private int[] offsetX = new int[6];
    /**
     * Staggered starts, 2 pixels apart, so the six bubbles rise out of step.
     */
    private int[] offsetY = {0, -2, -4, -6, -8, -10};

    public ParticleEffect(int x, int y, int type) {
        super(x, y, type);
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void update() {
        for (int i = 0; i < offsetY.length; i++) {
            // Each tick a bubble rises one pixel; past -12 it restarts at the base with a new x
            // offset.
            if (--offsetY[i] < -12) {
                offsetY[i] = 0;
                offsetX[i] = ItemTable.randomInt(13) - 6;
            }
        }
    }

    public void draw(Graphics g) {
        g.setColor(0x60E040);
        for (int i = 0; i < offsetY.length; i++) {
            g.fillRect(x + offsetX[i], y + offsetY[i], 2, 2);
        }
    }
}
