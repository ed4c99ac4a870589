package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BlinkSprite extends Marker {
    /**
     * Only x, y and s are used; the other arguments are ignored and zeros are passed to Marker.
     */
    public BlinkSprite(int x, int y, int s, int a, int n, int c, boolean b, boolean b1) {
        super(x, y, s, 0, 0, 0, false, false);
        this.x = x;
        this.y = y;
        this.row = s;
    }

    public final void draw(Graphics g) {
      // visible only on every other frame
      if((Game.frameCount%2) == 0)
        g.drawRegion(Util.markerImage(), 0, this.row * 24, 39, 24, 0, this.x, this.y, 3);
    }
}
