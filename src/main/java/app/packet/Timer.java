package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * A timed effect on an actor, until a time in milliseconds. A blocking one holds the actor still;
 * it draws a ring in its style's colour under the actor, a mark over it, or both.
 */
public final class Timer {
    private static int[] colors;
    public int id;
    public long until;
    public boolean finished;
    public boolean blocking;
    public byte offset;
    private boolean under;
    private boolean over;
    private byte style;

    static {
        Static.regClass(48);
        cinitclone();
    }

    public static void cinitclone() {
        colors = new int[] {0x40C0FF, 0xFF8020, 0xC040FF};
    }

    public static void clears() {
        colors = null;
    }

    public Timer(int id, long until, boolean blocking, boolean under, boolean over, int amount, byte style) {
        this.id = id;
        this.until = until;
        this.blocking = blocking;
        this.under = under;
        this.over = over;
        this.style = style;
    }

    public Timer(int id, long until) {
        // The short form is not blocking, draws a ring under the actor only, and uses style 0.
        this(id, until, false, true, false, 0, (byte) 0);
    }

    public void setOffset(byte offset) {
        this.offset = offset;
    }

    public void update() {
        // Finished once the clock reaches until, inclusive; nothing here removes the timer.
        finished = System.currentTimeMillis() >= until;
    }

    public void render(Graphics g, int x, int y) {
        if (under) {
            // The style wraps over the three colours, so style 4 uses the second.
            g.setColor(colors[style % colors.length]);
            g.drawArc(x - 12, y - 4, 24, 8, 0, 360);
        }
    }

    public void renderOverlay(Graphics g, int x, int y) {
        if (over) {
            g.setColor(colors[style % colors.length]);
            g.fillTriangle(x - 4, y - 8, x + 4, y - 8, x, y - 2);
        }
    }
}
