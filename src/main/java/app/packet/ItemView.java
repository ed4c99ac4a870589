package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * The map the player is in: its ground, drawn from the map's id (missing art is a plain tiled
 * placeholder), and its size.
 */
public final class ItemView {
    private static ItemView instance;
    public int mapId = -1;
    public int width;
    public int height;

    public static synchronized ItemView getInstance() {
        if (instance == null) {
            instance = new ItemView();
        }
        return instance;
    }

    /** Leaves the map: nothing is drawn until the next one is loaded. */
    public void reset() {
        mapId = -1;
    }

    /** Loads a map and looks at the given place of it. */
    public void load(int mapId, int x, int y) {
        this.mapId = mapId;
        // Every map is 480 by 480; the id only shifts the tile pattern.
        width = 480;
        height = 480;
        // Puts the given place at the middle of the view.
        GameClient.centerX = x - AlertBox.viewWidth / 2;
        GameClient.centerY = y - AlertBox.viewHeight / 2;
    }

    public void paint(Graphics g) {
        // -1 means no map is loaded.
        if (mapId < 0) {
            return;
        }
        for (int ty = 0; ty < height; ty += 24) {
            for (int tx = 0; tx < width; tx += 24) {
                // A checkerboard of 24-pixel tiles; an odd map id swaps the two greens.
                g.setColor(((tx + ty) / 24 + mapId) % 2 == 0 ? 0x2E5A24 : 0x356628);
                g.fillRect(tx, ty, 24, 24);
            }
        }
    }
}
