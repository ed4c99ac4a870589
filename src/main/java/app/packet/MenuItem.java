package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * A labelled entry of a menu or a soft key, with the work it runs.
 */
public class MenuItem {
    public String label;
    /**
     * One action may serve several entries; the bag's "Chi tiết" entry reuses its cell's action.
     */
    public Callback action;

    public MenuItem(String label, Callback action) {
        this.label = label;
        this.action = action;
    }

    public void paint(Graphics g, int x, int y) {
        FontSet.normal.drawString(g, label, x, y, 0);
    }
}
