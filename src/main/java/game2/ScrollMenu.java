/*
 * A pop-up list of MenuEntry labels that shows at most four rows and scrolls the rest. open sizes
 * and places the menu from its entries and a position code, and resets selection and scroll. Each
 * frame, update turns held keys and the pointer into selection moves, drag scrolling or a tap that
 * runs the blank entry's action. render then eases the drawn offset toward the target and paints
 * the rows. These methods share selected, scrollTarget and scrollPos, and open must run before the
 * others use items.
 */
package game2;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScrollMenu extends Panel {

    /**
     * open sets this to true, and nothing in this class sets it back to false.
     */
    public boolean active;

    private int menuX;
    private int menuY;
    private int menuWidth;
    private int menuHeight;
    /**
     * This is the Y of the first row. open puts it one line above the screen bottom, and settle
     * moves it up to menuY.
     */
    private int listTop;

    /**
     * The scrollPos value saved when a drag starts; drag distances are added to it.
     */
    private int savedScroll = 0;
    private boolean dragging;

    /**
     * Easing state for render; scrollAccum carries the leftover movement, in sixteenths of a
     * pixel, from one frame to the next.
     */
    private int scrollSpeed;
    private int scrollAccum;
    /**
     * scrollTarget is the offset scrolling should end at, and scrollPos is the offset rows are
     * drawn at now; render moves scrollPos toward scrollTarget.
     */
    private int scrollTarget;
    private int scrollPos = 0;

    /**
     * Index of the highlighted row, or -1 while a drag is moving the list.
     */
    public int selected;
    public Vector items;
    /**
     * The rows past the four visible ones times the line height, never below 0.
     */
    private int maxScroll = 0;
    public  ScrollMenu() {
        // blankItem shares the select action, and update runs it when a row is tapped.
        this.selectItem = new MenuEntry("Chọn", new SelectAction(ScrollMenu.this));
        this.blankItem = new MenuEntry("", ScrollMenu.this.selectItem.action);
        this.closeItem = new MenuEntry("Đóng", new CloseAction2(ScrollMenu.this));
    }

    /**
     * Picks a random row and scrolls so it sits two lines below the top, clamped to 0..maxScroll.
     * Does nothing before a list has been set.
     */
    public final void selectRandom() {
        if(ScrollMenu.this.items != null) {
            ScrollMenu.this.selected = Game.random.nextInt(ScrollMenu.this.items.size());
            ScrollMenu.this.scrollTarget = ScrollMenu.this.selected * Layout.lineHeight - (Layout.lineHeight << 1);
            if(ScrollMenu.this.scrollTarget < 0) ScrollMenu.this.scrollTarget = 0;

            if(ScrollMenu.this.scrollTarget > ScrollMenu.this.maxScroll) ScrollMenu.this.scrollTarget = ScrollMenu.this.maxScroll;
        }
    }

    public final void open(Vector entries, int position) {
        // With an empty list, the menu and its previous items stay as they were.
        if(entries.size() <= 0) return;
        ScrollMenu.this.items = entries;
        ScrollMenu.this.menuWidth = 0;
        ScrollMenu.this.menuHeight = 0;

        for(int i = 0; i < entries.size(); ++i) {
            MenuEntry entry = (MenuEntry)entries.elementAt(i);
            int width;
            if((width = TextUtil.fonts[0].width(entry.label)) > ScrollMenu.this.menuWidth) ScrollMenu.this.menuWidth = width;

            ScrollMenu.this.menuHeight += Layout.lineHeight;
        }

        // Width is the widest label in fonts[0] plus 10 pixels, and at least 100.
        ScrollMenu.this.menuWidth += 10;
        if(ScrollMenu.this.menuWidth < 100) ScrollMenu.this.menuWidth = 100;

        // Height is capped at four lines, then 4 pixels are added. Example: 6 entries at
        // lineHeight 20 give 120, capped to 80, then 84.
        if(ScrollMenu.this.menuHeight > Layout.lineHeight << 2) ScrollMenu.this.menuHeight = Layout.lineHeight << 2;

        ScrollMenu.this.menuHeight += 4;
        // By default the menu sits 27 pixels above the screen bottom. Position 0 puts it at the
        // left edge, 1 at the right edge, 2 centres it both ways, and any other value centres it
        // horizontally only.
        ScrollMenu.this.menuY = Dialog.screenHeight - 27 - ScrollMenu.this.menuHeight;
        if(position == 0) ScrollMenu.this.menuX = 2;
        else if(position == 1) ScrollMenu.this.menuX = Dialog.screenWidth - ScrollMenu.this.menuWidth - 2;
        else if(position == 2) {
            ScrollMenu.this.menuX = (Dialog.screenWidth >> 1) - (ScrollMenu.this.menuWidth >> 1);
            // Shift binds more loosely than minus, so this is (screenHeight - menuHeight) / 2.
            ScrollMenu.this.menuY = Dialog.screenHeight - ScrollMenu.this.menuHeight >> 1;
        } else ScrollMenu.this.menuX = (Dialog.screenWidth >> 1) - (ScrollMenu.this.menuWidth >> 1);

        if(Dialog.screenHeight < 200) ScrollMenu.this.menuY += 10;

        ScrollMenu.this.listTop = Dialog.screenHeight - Layout.lineHeight;
        ScrollMenu.this.active = true;
        ScrollMenu.this.selected = 0;
        // Example: 10 entries at lineHeight 20 give maxScroll 120, so the last row can reach the
        // fourth visible slot.
        ScrollMenu.this.maxScroll = (ScrollMenu.this.items.size() - 4) * Layout.lineHeight;
        if(ScrollMenu.this.maxScroll < 0) ScrollMenu.this.maxScroll = 0;
        
        ScrollMenu.this.selected = 0;
        ScrollMenu.this.scrollPos = 0;
        ScrollMenu.this.scrollTarget = 0;
        if(Dialog.altFontMode) Dialog.clearPointer();
    }

    /**
     * Moves the selection by delta and wraps at both ends, then aims the scroll so the selection
     * sits on the third visible row. Example: selected 5 at lineHeight 20 targets 60 before
     * clamping.
     */
    private void moveSelection(int delta) {
        ScrollMenu.this.selected += delta;
        if(ScrollMenu.this.selected < 0) ScrollMenu.this.selected = ScrollMenu.this.items.size() - 1;
        if(ScrollMenu.this.selected > ScrollMenu.this.items.size() - 1) ScrollMenu.this.selected = 0;
        ScrollMenu.this.scrollTarget = ScrollMenu.this.selected * Layout.lineHeight - (Layout.lineHeight << 1);
        if(ScrollMenu.this.scrollTarget < 0) ScrollMenu.this.scrollTarget = 0;
        if(ScrollMenu.this.scrollTarget > ScrollMenu.this.maxScroll) ScrollMenu.this.scrollTarget = ScrollMenu.this.maxScroll;
    }

    /**
     * Key codes 2 and 8 step the selection up and down while held. Pointer handling follows, and
     * Panel's updatePanel runs last.
     */
    public final void update() {
        if(Dialog.isKeyHeld(2)) {
           this.moveSelection(-1);
        } else if(Dialog.isKeyHeld(8)) {
            this.moveSelection(1);

        }
        if(Dialog.pointerHeld && Dialog.pointerIn(ScrollMenu.this.menuX, ScrollMenu.this.menuY, ScrollMenu.this.menuWidth, ScrollMenu.this.menuHeight)) {
            // On the first frame of a hold, the offset is saved and the drawn offset snaps to the
            // target, so easing does not fight the drag.
            if(!ScrollMenu.this.dragging) {
                ScrollMenu.this.savedScroll = ScrollMenu.this.scrollPos;
                ScrollMenu.this.dragging = true;
                ScrollMenu.this.scrollPos = ScrollMenu.this.scrollTarget;
            }

            int top = ScrollMenu.this.listTop + 2;
            int row;
            // Finds the row under the pointer, clamped to the valid range. Example: listTop 200,
            // scrollTarget 40, pointerY 245, lineHeight 20 gives (40+245-202)/20 = 4.
            if((row = (ScrollMenu.this.scrollTarget + Dialog.pointerY - top) / Layout.lineHeight) < 0) row = 0;
            if(row > ScrollMenu.this.items.size() - 1) row = ScrollMenu.this.items.size() - 1;
            ScrollMenu.this.selected = row;
            // Any vertical movement since the press makes this a scroll: the target follows the
            // finger from savedScroll, and the highlight is cleared.
            if(Math.abs(Dialog.pointerDownY - Dialog.pointerY) != 0) {
                ScrollMenu.this.scrollTarget = ScrollMenu.this.savedScroll + (Dialog.pointerDownY - Dialog.pointerY);
                if(ScrollMenu.this.scrollTarget < 0) ScrollMenu.this.scrollTarget = 0;
                if(ScrollMenu.this.scrollTarget > ScrollMenu.this.maxScroll) ScrollMenu.this.scrollTarget = ScrollMenu.this.maxScroll;
                ScrollMenu.this.selected = -1;
            }
        }

        if(Dialog.pointerReleased) {
            ScrollMenu.this.dragging = false;
            if(Dialog.pointerIn(ScrollMenu.this.menuX, ScrollMenu.this.menuY, ScrollMenu.this.menuWidth, ScrollMenu.this.menuHeight)) {
                Dialog.pointerReleased = false;
                int top = ScrollMenu.this.listTop + 2;
                int row;
                if((row = (ScrollMenu.this.scrollTarget + Dialog.pointerY - top) / Layout.lineHeight) < 0) row = 0;
                if(row > ScrollMenu.this.items.size() - 1) row = ScrollMenu.this.items.size() - 1;
                // A tap counts only if the pointer moved at most 10 pixels and the scroll has
                // settled; the row is then selected and the blank entry's action runs.
                if(Math.abs(Dialog.pointerDownY - Dialog.pointerY) <= 10 && ScrollMenu.this.scrollPos == ScrollMenu.this.scrollTarget) {
                    ScrollMenu.this.selected = row;
                    if(ScrollMenu.this.selected != -1 && ScrollMenu.this.blankItem != null) ScrollMenu.this.blankItem.action.execute();
                }
            }
        }

        super.updatePanel();
    }

    /**
     * Easing only advances here, so render must run every frame for scrollPos to reach
     * scrollTarget.
     */
    public final void render(Graphics g) {
        Dialog.drawBackground(g);

        if(ScrollMenu.this.scrollPos != ScrollMenu.this.scrollTarget) {
            // Each frame adds four times the remaining gap in sixteenths, so the list moves about
            // a quarter of the gap. Example: pos 0 and target 60 make accum 240 and pos 15; next
            // the gap is 45, accum 180, pos 26, remainder 4.
            ScrollMenu.this.scrollSpeed = ScrollMenu.this.scrollTarget - ScrollMenu.this.scrollPos << 2;
            ScrollMenu.this.scrollAccum += ScrollMenu.this.scrollSpeed;
            ScrollMenu.this.scrollPos += ScrollMenu.this.scrollAccum >> 4;
            ScrollMenu.this.scrollAccum &= 15;
            if(ScrollMenu.this.scrollPos < 0) ScrollMenu.this.scrollPos = 0;
        }

        g.setColor(11908533);
        g.fillRect(ScrollMenu.this.menuX - 2, ScrollMenu.this.menuY - 2, ScrollMenu.this.menuWidth + 4, ScrollMenu.this.menuHeight + 5);
        g.setColor(2181450);
        g.fillRect(ScrollMenu.this.menuX, ScrollMenu.this.listTop, ScrollMenu.this.menuWidth, ScrollMenu.this.menuHeight);
        // Clipping to the menu and moving the origin to the first row's text makes the row y
        // values below relative.
        g.setClip(ScrollMenu.this.menuX - 2, ScrollMenu.this.menuY, ScrollMenu.this.menuWidth + 5, ScrollMenu.this.menuHeight + 3);
        g.translate(ScrollMenu.this.menuX + 5, ScrollMenu.this.listTop + 2);

        for(int i = 0; i < ScrollMenu.this.items.size(); ++i) {
            TextUtil font = TextUtil.defaultFont;
            // The selected row gets a highlight bar and the fonts[0] face; the other rows use the
            // default font.
            if(ScrollMenu.this.selected != -1 && i == ScrollMenu.this.selected) {
                g.setColor(11495168);
                g.fillRect(-3, i * Layout.lineHeight - ScrollMenu.this.scrollPos, ScrollMenu.this.menuWidth - 4, Layout.lineHeight);
                font = TextUtil.fonts[0];
            }
            if(Dialog.altFontMode) {
                TextUtil.coloredFont.draw(g, ((MenuEntry)ScrollMenu.this.items.elementAt(i)).label, Dialog.altColor, 3 + i * Layout.lineHeight - ScrollMenu.this.scrollPos, 2);
            } else {
                font.draw(g, ((MenuEntry)ScrollMenu.this.items.elementAt(i)).label, 0, 3 + i * Layout.lineHeight - ScrollMenu.this.scrollPos, 0);
            }
        }

        super.renderPanel(g);
    }

    /**
     * Always ends with listTop equal to menuY, so rows are drawn from the menu's top.
     */
    public final void settle() {
        if(ScrollMenu.this.listTop > ScrollMenu.this.menuY) {
            int step;
            if((step = ScrollMenu.this.listTop - ScrollMenu.this.menuY >> 1) < 1) step = 1;
            ScrollMenu.this.listTop -= step;
        }

        ScrollMenu.this.listTop = ScrollMenu.this.menuY;
    }

}
