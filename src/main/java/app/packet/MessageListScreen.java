/*
 * Shows a long text wrapped into lines inside a framed, scrollable box, through one shared
 * instance. show wraps the text and resets scrolling; update moves a line cursor on two key
 * states, turns it into a target pixel offset and eases the current offset toward it; paint draws
 * only the lines that offset brings into view. Scroll state is static, so it is reset by show and
 * by clears, and each line is 14 pixels tall.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class MessageListScreen extends Layout {

    private static MessageListScreen instance;
    private String[] lines;
    private String title;
    private int left;
    private int top;
    private int width;
    private int height;
    private static int targetScroll;
    private static int scrollY;
    private static int scrollVelocity;
    private static int scrollDelta;
    private static int maxScroll;
    private static int cursor;
    private static int visibleRows;

    static {
        Static.regClass(57);
        cinitclone();
    }

    public static void cinitclone() {
        cursor = 0;
        visibleRows = 0;
    }

    /**
     * Lazily built under a lock; the constructor sets visibleRows, which show relies on.
     */
    public static synchronized MessageListScreen getInstance() {
        if (instance == null) {
            instance = new MessageListScreen();
            return instance;
        }
        return instance;
    }

    public MessageListScreen() {
        this.left = 50;
        this.top = 20;
        this.width = AlertBox.screenWidth - 100;
        this.height = AlertBox.screenHeight - 40 - Layout.barHeight;
        this.leftKey = new MenuItem("Đóng", new CloseAction(this));
        // Half the 14-pixel rows that fit in the text area; with height 260 that is (230 / 2) / 14
        // = 8.
        visibleRows = (this.height - 30) / 2 / 14;
    }

    public final void show(String text, String title) {
        this.lines = FontSet.list.wrap(text, this.width - 15);
        this.title = title;
        // Total text height plus a 15-pixel margin minus the visible area, floored at 0; 30 lines
        // at height 260 give 420 - 235 + 15 = 200.
        maxScroll = 14 * this.lines.length - (this.height - 25) + 15;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        targetScroll = 0;
        scrollY = 0;
        // Starting at visibleRows keeps the first target at the top: 8 * 14 - 117 is negative and
        // clamps to 0.
        cursor = visibleRows;
        AlertBox.currentScreen = this;
    }

    @Override
    public final void paint(Graphics g) {
        AlertBox.drawBackground(g);
        GameUtil.drawFrame(g, this.left, this.top, this.width, this.height);
        int centerX = this.left + this.width / 2;
        FontSet.title.drawString(g, this.title, centerX, this.top + 2, 2);
        int startY = this.top + 25;
        g.translate(this.left, startY);
        // Clip to the text area, then shift up by scrollY so line i sits at 5 + i * 14 in content
        // space.
        g.setClip(0, 0, this.width, this.height - 30);
        g.translate(0, -scrollY);
        // Only lines from the first one at the offset to one box height further are drawn, capped
        // at the line count.
        int startIdx = scrollY / 14;
        int endIdx = startIdx + this.height / 14 + 1;
        if (endIdx >= this.lines.length) {
            endIdx = this.lines.length;
        }
        for (int i = startIdx; i < endIdx; ++i) {
            FontSet.list.drawString(g, this.lines[i], 7, 5 + i * 14, 0);
        }
        super.paint(g);
    }

    @Override
    public final void update() {
        int keyHandled = 0;
        // Key state 2 decrements the cursor, never below visibleRows; key state 8 increments it
        // only while the view can still scroll, capped at lines.length - visibleRows + 1.
        if (AlertBox.keyStates[2]) {
            --cursor;
            if (cursor < visibleRows) {
                cursor = visibleRows;
            }
            keyHandled = 1;
        } else if (AlertBox.keyStates[8]) {
            keyHandled = 1;
            if (scrollY < maxScroll) {
                ++cursor;
            }
            if (cursor > this.lines.length - visibleRows + 1) {
                cursor = this.lines.length - visibleRows + 1;
            }
        }
        if (keyHandled != 0) {
            // The target centres the cursor line: cursor * 14 minus half the visible area, clamped
            // to the range 0 to maxScroll.
            targetScroll = cursor * 14 - (this.height - 25) / 2;
            if (targetScroll < 0) {
                targetScroll = 0;
            }
            if (targetScroll > maxScroll) {
                targetScroll = maxScroll;
            }
        }
        // ease scrollY toward targetScroll, keeping the fractional remainder
        if (scrollY != targetScroll) {
            // Distance times 4 is added to a sixteenths accumulator; whole pixels move scrollY and
            // the low four bits carry over. Distance 100 gives 400, a 25-pixel step and 0 kept;
            // then distance 75 gives 300, 18 pixels and 12 kept.
            scrollDelta = targetScroll - scrollY << 2;
            scrollVelocity += scrollDelta;
            scrollY += scrollVelocity >> 4;
            scrollVelocity &= 0xF;
        }
        super.updateSoftKeys();
    }

    /**
     * Drops the instance and zeroes all scroll state, so the next getInstance builds a new screen
     * and recomputes visibleRows.
     */
    public static void clears() {
        instance = null;
        targetScroll = 0;
        scrollY = 0;
        scrollVelocity = 0;
        scrollDelta = 0;
        maxScroll = 0;
        cursor = 0;
        visibleRows = 0;
    }
}
