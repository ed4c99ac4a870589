/*
 * Base for screens and panels with three soft keys. updateSoftKeys picks at most one key per frame
 * and runs its callback, and paintSoftKeys draws the bottom bar with the key labels. Subclasses
 * fill the three MenuItem fields.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * The base of everything with soft keys: the left, centre (fire) and right key, each run by its
 * key or by a tap on its third of the bar at the bottom of the screen.
 */
public class Widget {
    public MenuItem leftKey;
    public MenuItem centerKey;
    public MenuItem rightKey;
    public int selectedCommand;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    public void updateSoftKeys() {
        MenuItem key = null;
        // A pressed key wins over a tap. A tap counts only when it is released inside the bar, and
        // the bar is split into thirds: on a 240-wide screen, x 100 gives 300 / 240 = 1, the
        // centre key.
        if (AlertBox.isKeyPressed(12)) {
            key = leftKey;
        } else if (AlertBox.isKeyPressed(5)) {
            key = centerKey;
        } else if (AlertBox.isKeyPressed(13)) {
            key = rightKey;
        } else if (AlertBox.pointerReleased && AlertBox.pointerY >= AlertBox.screenHeight - Layout.barHeight) {
            int third = AlertBox.pointerX * 3 / AlertBox.screenWidth;
            key = third == 0 ? leftKey : third == 1 ? centerKey : rightKey;
        }
        // A key with no action is ignored and leaves the tap pending. Running a key clears
        // pointerReleased, so the same tap cannot fire a second time.
        if (key != null && key.action != null) {
            AlertBox.pointerReleased = false;
            key.action.execute();
        }
    }

    public void paintSoftKeys(Graphics g) {
        AlertBox.resetGraphics(g);
        int top = AlertBox.screenHeight - Layout.barHeight;
        g.setColor(0x203040);
        g.fillRect(0, top, AlertBox.screenWidth, Layout.barHeight);
        int y = top + (Layout.barHeight - FontSet.normal.height()) / 2;
        if (leftKey != null) {
            FontSet.normal.drawString(g, leftKey.label, 3, y, 0);
        }
        // Skipped when the centre and left keys are the same item, as in TabPanel, so one label is
        // not drawn twice.
        if (centerKey != null && centerKey != leftKey) {
            FontSet.normal.drawString(g, centerKey.label, AlertBox.screenWidth / 2, y, 2);
        }
        if (rightKey != null) {
            FontSet.normal.drawString(g, rightKey.label, AlertBox.screenWidth - 3, y, 1);
        }
    }
}
