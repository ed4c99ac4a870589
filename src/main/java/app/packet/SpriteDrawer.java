package app.packet;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * The numbered sprites of the map (name tags from 8000, item icons from 7500, buff frames from
 * 8700). Their art is missing, so each is a blank placeholder.
 */
public final class SpriteDrawer {
    private static Hashtable sprites;

    static {
        Static.regClass(65);
        cinitclone();
    }

    public static void cinitclone() {
        sprites = new Hashtable();
    }

    public static void clears() {
        // getSprite fails after this until cinitclone rebuilds the table.
        sprites = null;
    }

    public static SpriteInfo getSprite(short id) {
        // Cached by id, so each sprite is built once until the table is cleared.
        SpriteInfo sprite = (SpriteInfo) sprites.get(new Integer(id));
        if (sprite == null) {
            // Every sprite is cut into 16 by 16 frames, whatever its id.
            sprite = new SpriteInfo(ItemTable.spriteImage(id), 16, 16);
            sprites.put(new Integer(id), sprite);
        }
        return sprite;
    }

    /** Draws the first frame of sprite id standing on x, y. */
    public static void drawFrame(Graphics g, short id, int x, int y) {
        // The bottom-centre anchor puts x, y at the sprite's feet.
        getSprite(id).drawFrame(0, x, y, 0, Graphics.BOTTOM | Graphics.HCENTER, g);
    }
}
