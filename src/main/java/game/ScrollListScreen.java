/*
 * A singleton screen that wraps a text into small-font lines and shows them in a titled, scrolling
 * panel. open wraps the text, computes the furthest scroll and resets the position. update moves a
 * line cursor on key states 2 and 8, turns it into a target offset that keeps the cursor near the
 * middle, and eases the drawn offset toward that target. paint draws only the rows inside the
 * visible window. All scroll state is static, so it is shared across instances and reset by
 * clears.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class ScrollListScreen extends BaseScreen {

    private static ScrollListScreen instance;
    private String[] lines;
    private String title;
    private int originX = 50;
    private int originY = 20;
    private int width = GameScreen2.screenWidth - 100;
    private int height = GameScreen2.screenHeight - 40 - Metrics.titleBarHeight;
    private static int scrollTarget;
    private static int scrollOffset;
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

    public static ScrollListScreen getInstance() {
        if (instance == null) {
            return instance = new ScrollListScreen();
        }
        return instance;
    }

    public ScrollListScreen() {
        this.closeItem = new MenuItem("Đóng", new CloseAction(this));
        // Rows are 14 pixels high; this is half the text area in rows, for example height 200
        // gives (200-30)/2/14 = 6.
        visibleRows = (this.height - 30) / 2 / 14;
    }

    public final void open(String text, String title) {
        this.lines = Fonts.smallFont.wrap(text, this.width - 15);
        this.title = title;
        // This is the content height minus the visible area, plus padding: 30 lines at height 200
        // give 420 - 175 + 15 = 260, and short texts go negative and clamp to 0.
        maxScroll = this.lines.length * 14 - (this.height - 25) + 15;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        scrollTarget = 0;
        scrollOffset = 0;
        // The cursor starts at visibleRows, which is also the lower bound update keeps.
        cursor = visibleRows;
        GameScreen2.currentScreen = this;
    }

    public final void paint(Graphics g) {
        GameScreen2.drawBackground(g);
        GameUtil.drawPanel(g, this.originX, this.originY, this.width, this.height);
        Fonts.titleFont.drawString(g, this.title, this.originX + this.width / 2, this.originY + 2, 2);
        g.translate(this.originX, this.originY + 25);
        g.setClip(0, 0, this.width, this.height - 30);
        g.translate(0, -scrollOffset);
        // The first drawn row comes from the offset, so offset 100 gives row 7. The last row is
        // clamped to lines.length so the loop never indexes past the array.
        int first = scrollOffset / 14;
        int last = first + this.height / 14 + 1;
        if (last >= this.lines.length) {
            last = this.lines.length;
        }
        for (int i = first; i < last; ++i) {
            Fonts.smallFont.drawString(g, this.lines[i], 7, 5 + i * 14, 0);
        }
        super.paint(g);
    }

    public final void update() {
        boolean moved = false;
        if (GameScreen2.keys[2]) {
            moved = true;
            --cursor;
            // The cursor never drops below visibleRows.
            if (cursor < visibleRows) {
                cursor = visibleRows;
            }
        } else if (GameScreen2.keys[8]) {
            moved = true;
            // The cursor advances only while scrolling room remains, and it is capped at
            // lines.length - visibleRows + 1.
            if (scrollOffset < maxScroll) {
                ++cursor;
            }
            if (cursor > this.lines.length - visibleRows + 1) {
                cursor = this.lines.length - visibleRows + 1;
            }
        }
        if (moved) {
            // This places the cursor's row near the middle: cursor 10 at height 200 gives 140 - 87
            // = 53, which is then clamped to the range 0 to maxScroll.
            scrollTarget = cursor * 14 - (this.height - 25) / 2;
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
            if (scrollTarget > maxScroll) {
                scrollTarget = maxScroll;
            }
        }
        // ease the offset toward the target, keeping the 4-bit fractional remainder
        if (scrollOffset != scrollTarget) {
            // Each frame moves about a quarter of the gap in sixteenths of a pixel: a gap of 53
            // gives 212, so the offset grows by 13 and 4 is carried over.
            scrollDelta = scrollTarget - scrollOffset << 2;
            ScrollListScreen.scrollVelocity += scrollDelta;
            scrollOffset += ScrollListScreen.scrollVelocity >> 4;
            ScrollListScreen.scrollVelocity &= 15;
        }
        super.postUpdate();
    }

    public static void clears() {
        // Nulling the singleton makes the next getInstance build a fresh screen.
        instance = null;
        scrollTarget = 0;
        scrollOffset = 0;
        scrollVelocity = 0;
        scrollDelta = 0;
        maxScroll = 0;
        cursor = 0;
        visibleRows = 0;
    }
}
