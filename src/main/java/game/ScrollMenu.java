/*
 * A pop-up list of MenuItem labels that shows at most four rows and responds to both keys and
 * touch. open sizes and positions the box and resets the selection and scroll. update maps key
 * presses and touch drags to selectedIndex and to the target offset scrollYd. draw eases the shown
 * offset scrollY toward scrollYd before painting the rows. A short tap released inside the box,
 * once easing has finished, runs the info item's action, which is the same action object as the
 * select item's.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScrollMenu extends BaseMenu {

    public Vector items;

    private int x;

    private int y;

    private int width;

    private int height;

    public boolean isOpen;

    /**
     * Y of the first row, used both for drawing and for touch hit-tests. open starts it one row
     * above the screen bottom, and slideIntoPlace moves it to y.
     */
    private int top;

    private boolean isDragging;

    private int scrollDelta;

    private int dragStartOffset = 0;

    /**
     * A value of -1 means no row is highlighted. It is set to -1 while the finger drags the list.
     */
    public int selectedIndex;

    private int scrollVy;

    /**
     * Offset actually drawn; draw moves it toward scrollYd each frame.
     */
    private int scrollY = 0;

    private int scrollYd;
    /**
     * (items - 4) rows of height, or 0 when everything fits. For example, 6 items allow 2 rows of
     * scroll.
     */
    private int maxScroll = 0;

    public ScrollMenu() {
        this.selectItem = new MenuItem("Chọn", new SelectAction(this));
        this.infoItem = new MenuItem("", selectItem.action);
        this.closeItem = new MenuItem("Đóng", new CloseAction(this));
    }

    /**
     * Picks a random row and aims the scroll so that row sits two rows below the top. With
     * itemHeight 20, index 5 gives 100 - 40 = 60, which is then clamped to 0..maxScroll.
     */
    public void randomizeSelection() {
        if (items != null) {
            selectedIndex = GameScreen.random.nextInt(items.size());
            scrollYd = (selectedIndex * Metrics.itemHeight - (Metrics.itemHeight << 1));
            if (scrollYd < 0) {
                scrollYd = 0;
            }
            if (scrollYd > maxScroll) {
                scrollYd = maxScroll;
            }
        }
    }

    /**
     * An empty vector is ignored and the menu keeps its previous state. Width is the widest label
     * plus 10, with a minimum of 100. Height is one row per item, capped at four rows, plus 4.
     * Direction 0 docks the box left, 1 docks it right, 2 centres it on both axes, and any other
     * value centres it horizontally only.
     */
    public void open(Vector items, int direction) {
        if (items.size() <= 0) {
            return;
        }
        this.items = items;
        width = 0;
        height = 0;
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = (MenuItem) items.elementAt(i);
            int w = Fonts.sizes[0].width(item.label);
            if (w > width) {
                width = w;
            }
            height += Metrics.itemHeight;
        }
        width += 10;
        if (width < 100) {
            width = 100;
        }
        if (height > Metrics.itemHeight << 2) {
            height = Metrics.itemHeight << 2;
        }
        height += 4;
        y = GameScreen2.screenHeight - 27 - height;
        if (direction == 0) {
            x = 2;
        } else if (direction == 1) {
            x = GameScreen2.screenWidth - width - 2;
        } else if (direction == 2) {
            x = (GameScreen2.screenWidth >> 1) - (width >> 1);
            y = (GameScreen2.screenHeight - height >> 1);
        } else {
            x = (GameScreen2.screenWidth >> 1) - (width >> 1);
        }
        if (GameScreen2.screenHeight < 200) {
            y += 10;
        }
        top = GameScreen2.screenHeight - Metrics.itemHeight;
        isOpen = true;
        selectedIndex = 0;
        maxScroll = (this.items.size() - 4) * Metrics.itemHeight;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        selectedIndex = 0;
        scrollY = 0;
        scrollYd = 0;
        if (GameScreen2.useAltFont) {
            GameScreen2.clearTouch();
        }
    }

    /**
     * Moves by delta, wrapping at both ends, then retargets the scroll the same way
     * randomizeSelection does.
     */
    private void moveSelection(int delta) {
        selectedIndex += delta;
        if (selectedIndex < 0) {
            selectedIndex = items.size() - 1;
        }
        if (selectedIndex > items.size() - 1) {
            selectedIndex = 0;
        }
        scrollYd = (selectedIndex * Metrics.itemHeight - (Metrics.itemHeight << 1));
        if (scrollYd < 0) {
            scrollYd = 0;
        }
        if (scrollYd > maxScroll) {
            scrollYd = maxScroll;
        }
    }

    public void update() {
        if (GameScreen2.pressed(2)) {
            moveSelection(-1);
        } else if (GameScreen2.pressed(8)) {
            moveSelection(1);
        }
        if (GameScreen2.touching && GameScreen2.inside(x, y, width, height)) {
            // On the first touch frame, records the drawn offset and snaps scrollY to the target
            // so easing stops.
            if (!isDragging) {
                dragStartOffset = scrollY;
                isDragging = true;
                scrollY = scrollYd;
            }
            int offsetY = top + 2;
            // The row under the finger is the content offset plus the touch y measured from the
            // first row, divided by the row height and clamped to the list.
            selectedIndex = (scrollYd + GameScreen2.touchY - offsetY) / Metrics.itemHeight;
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            if (selectedIndex > items.size() - 1) {
                selectedIndex = items.size() - 1;
            }
            // Any vertical movement makes the touch a scroll: the offset follows the finger from
            // the recorded start, and the highlight is cleared.
            if (Math.abs(GameScreen2.touchStartY - GameScreen2.touchY) != 0) {
                scrollYd = dragStartOffset + (GameScreen2.touchStartY - GameScreen2.touchY);
                if (scrollYd < 0) {
                    scrollYd = 0;
                }
                if (scrollYd > maxScroll) {
                    scrollYd = maxScroll;
                }
                selectedIndex = -1;
            }
        }
        if (GameScreen2.released) {
            isDragging = false;
            if (GameScreen2.inside(x, y, width, height)) {
                GameScreen2.released = false;
                int selY = top + 2;
                int sel = (scrollYd + GameScreen2.touchY - selY) / Metrics.itemHeight;
                if (sel < 0) {
                    sel = 0;
                }
                if (sel > items.size() - 1) {
                    sel = items.size() - 1;
                }
                // A release counts as a tap only if the finger moved at most 10 pixels and easing
                // has finished. The row under the finger is then selected and the info action
                // runs.
                if (Math.abs(GameScreen2.touchStartY - GameScreen2.touchY) <= 10 && scrollY == scrollYd) {
                    selectedIndex = sel;
                    if (selectedIndex != -1 && infoItem != null) {
                        infoItem.action.execute();
                    }
                }
            }
        }
        super.tick();
    }

    public void draw(Graphics g) {
        GameScreen2.drawBackground(g);
        // ease scrollY toward scrollYd
        if (scrollY != scrollYd) {
            // Adds four times the gap to a sixteenths-of-a-pixel accumulator, moves by its whole
            // part and keeps the low four bits. From rest, a gap of 40 gives 160: a 10-pixel step
            // and a carry of 0, so each frame closes about a quarter of the gap.
            scrollDelta = scrollYd - scrollY << 2;
            scrollVy = scrollVy + scrollDelta;
            scrollY = scrollY + (scrollVy >> 4);
            scrollVy = (scrollVy & 15);
            if (scrollY < 0) {
                scrollY = 0;
            }
        }
        // border
        g.setColor(11908533);
        g.fillRect(x - 2, y - 2, width + 4, height + 5);
        // background
        g.setColor(2181450);
        g.fillRect(x, top, width, height);
        // draw items
        g.setClip(x - 2, y, width + 5, height + 3);
        g.translate(x + 5, top + 2);
        for (int i = 0; i < items.size(); i++) {
            Fonts font = Fonts.plain;
            if (selectedIndex != -1 && i == selectedIndex) {
                g.setColor(11495168);
                g.fillRect(-3, i * Metrics.itemHeight - scrollY, width - 4, Metrics.itemHeight);
                font = Fonts.sizes[0];
            }
            if (GameScreen2.useAltFont) {
                Fonts.highlight.draw(g, ((MenuItem) items.elementAt(i)).label, GameScreen2.textColor, 3 + i * Metrics.itemHeight - scrollY, 2);
            } else {
                font.draw(g, ((MenuItem) items.elementAt(i)).label, 0, 3 + i * Metrics.itemHeight - scrollY, 0);
            }
        }
        super.drawButtons(g);
    }

    /**
     * However the halving step above turns out, top equals y when the method returns.
     */
    public void slideIntoPlace() {
        if (top > y) {
            int step = top - y >> 1;
            if (step < 1) {
                step = 1;
            }
            top -= step;
        }
        top = y;
    }
}
