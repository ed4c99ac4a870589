/*
 * Singleton modal screen that shows wrapped text in a framed, scrollable box with a title and a
 * close key. show() wraps the text, computes the scroll range and makes the screen active;
 * update() moves a row cursor on keys 2 and 8 and eases the scroll offset toward a target; paint()
 * draws only the rows in view. Scroll state is static, so it is shared by every instance and reset
 * by show() and clears().
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public final class ListScreen extends Screen {
    private static ListScreen instance;
    private String[] lines;
    private String title;
    private int x = 50;
    private int y = 20;
    private int width = Engine.screenWidth - 100;
    private int height = Engine.screenHeight - 40 - BottomBar.height;
    private static int scrollTarget;//smoothly scrolls to
    private static int scrollOffset;//vertical scroll
    private static int scrollVelocity;
    private static int scrollDelta;
    private static int maxScroll;
    /**
     * Row cursor used only to derive scrollTarget; update() keeps it between visibleRows and
     * lines.length - visibleRows + 1.
     */
    private static int selected;
    private static int visibleRows;

    public static ListScreen getInstance() {
        if (instance == null) {
            return instance = new ListScreen();
        }
        return instance;
    }

    public ListScreen() {
        leftKey = new MenuItem("Đóng", new CloseAction(this));

        // Half the number of 14-pixel rows in the content area; e.g. a height of 200 gives 170 / 2
        // / 14 = 6.
        visibleRows = (height - 30) / 2 / 14;
    }

    public final void show(String text, String title) {
        this.lines = Font.small.wrap(text, this.width - 0xF);
        this.title = title;
        // Total text height minus the 25-pixel header area, plus 15 of padding; e.g. 30 lines in a
        // 200-high box give 420 - 175 + 15 = 260. Short text goes negative and is clamped to 0.
        maxScroll = (this.lines.length * 14) - (this.height - 25) + 0xF;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollTarget = 0;
        scrollOffset = 0;
        // With the cursor at visibleRows the computed target starts at or near zero (for height
        // 200, 84 - 87 clamps to 0), so the view opens at the top.
        selected = visibleRows;
        Engine.activeScreen = this;
    }

    public final void paint(Graphics g) {
        Engine.drawScreen(g);
        Network.drawFrame(g, this.x, this.y, this.width, this.height);
        Font.bold.drawString(g, this.title, this.x + (this.width / 2), this.y + 2, 2);
        // The content origin sits 25 pixels below the frame top, clipped to the box height minus
        // 30, then shifted up by the offset so row i lands at i*14+5 in text space.
        g.translate(this.x, this.y + 25);
        g.setClip(0, 0, this.width, this.height - 30);
        g.translate(0, -scrollOffset);

        // Only rows overlapping the view are drawn: the first is the offset divided by row height,
        // one extra row covers a partly visible last line, and end is capped at the line count.
        int start = (scrollOffset / 14);
        int end = start + (this.height / 14) + 1;
        if (end >= lines.length) {
            end = lines.length;
        }
        for (int i = start; i < end; i++)
            Font.small.drawString(g, this.lines[i], 7, (i * 14) + 5, 0);
        super.paint(g);
    }

    public final void update() {
        boolean scrolled = false;
        if (Engine.keys[2]) {
            // Up moves the cursor back but never below visibleRows.
            if (--selected < visibleRows) {
                selected = visibleRows;
            }
            scrolled = true;
        } else if (Engine.keys[8]) {
            scrolled = true;
            // Down advances the cursor only while the view can still scroll, then caps it at
            // lines.length - visibleRows + 1.
            if (scrollOffset < maxScroll) {
                ++selected;
            }
            if (selected > (lines.length - visibleRows) + 1) {
                selected = (lines.length - visibleRows) + 1;
            }
        }
        if (scrolled) {
            // The target centres the cursor row: its pixel position minus half the visible height,
            // clamped to the range 0..maxScroll.
            scrollTarget = (selected * 14) - (this.height - 25) / 2;
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
            if (scrollTarget > maxScroll) {
                scrollTarget = maxScroll;
            }
        }
        if (scrollOffset != scrollTarget) {
            // Easing in 1/16-pixel fixed point: velocity gains four times the remaining distance,
            // its whole-pixel part is added to the offset, and only the low four bits are kept.
            // E.g. a distance of 10 gives 40, moving 2 pixels and leaving 8.
            scrollDelta = (scrollTarget - scrollOffset) << 2;
            scrollVelocity += scrollDelta;
            scrollOffset += scrollVelocity >> 0x4;
            scrollVelocity &= 0xF;
        }
        super.tick();
    }

    static {
        Static.regClass(57);
        cinitclone();
    }

    public static void cinitclone() {
        selected = 0;
        visibleRows = 0;
    }

    /**
     * Drops the singleton and zeroes all static scroll state, so the next getInstance() builds a
     * fresh screen.
     */
    public static void clears() {
        instance = null;
        scrollTarget = 0;
        scrollOffset = 0;
        scrollVelocity = 0;
        scrollDelta = 0;
        maxScroll = 0;
        selected = 0;
        visibleRows = 0;
    }
}
