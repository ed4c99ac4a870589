package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * An effect on the map, in map pixels: update moves it on by a frame, draw paints it, and the list
 * holding it drops it once finished. One made with a type is a short flash of that effect (a spark,
 * a trail mark); its art is missing, so it is a ring that grows until it ends.
 */
public class BaseView {
    private static int[] colors;
    public int x;
    public int y;
    public boolean finished;
    public short kind;
    private int age;

    static {
        Static.regClass(36);
        cinitclone();
    }

    public static void cinitclone() {
        colors = new int[] {0xFFFFFF, 0xFFD040, 0xFF6040, 0x60C0FF};
    }

    public static void clears() {
        colors = null;
    }

    public BaseView() {
    }

    public BaseView(int x, int y, int type) {
        this.x = x;
        this.y = y;
        this.kind = (short) type;
    }

    /** A flash lasts ten frames. */
    public void update() {
        // The ring's radius grows a pixel a frame, from 1 on the first draw to 10 when it ends.
        if (++age >= 10) {
            finished = true;
        }
    }

    public void draw(Graphics g) {
        // kind & 3 picks one of the four colours, so every kind has one.
        g.setColor(colors[kind & 3]);
        g.drawArc(x - age, y - age, age * 2, age * 2, 0, 360);
    }
}
