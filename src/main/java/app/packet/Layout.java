package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * The base of every screen: the frame loop calls update() and paint(g) on the current one, and
 * hands it each key's code for text entry.
 */
public abstract class Layout extends Widget {
    public static int lineHeight;
    public static int barHeight;

    static {
        Static.regClass(3);
        cinitclone();
    }

    /**
     * Heights in pixels; clears sets them to 0.
     */
    public static void cinitclone() {
        lineHeight = 18;
        barHeight = 20;
    }

    public static void clears() {
        lineHeight = 0;
        barHeight = 0;
    }

    public void update() {
        updateSoftKeys();
    }

    public void paint(Graphics g) {
        paintSoftKeys(g);
    }

    /**
     * Screens without text entry ignore key codes.
     */
    public void handleKey(int keyCode) {
    }
}
