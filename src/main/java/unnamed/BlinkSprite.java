package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BlinkSprite extends Marker {
    /**
     * Only x, y and row are used; the other arguments are ignored and zeros are passed to Marker.
     */
    public BlinkSprite(int x, int y, int row, int width, int height, int layer, boolean mirrored, boolean looping) {
        super(x, y, row, 0, 0, 0, false, false);
        this.x = x;
        this.y = y;
        this.row = row;
    }

    public final void draw(Graphics g) {
      // visible only on every other frame
      if((Game.frameCount%2) == 0)
        g.drawRegion(Util.markerImage(), 0, this.row * 24, 39, 24, 0, this.x, this.y, 3);
    }
}
