/*
 * Shows a pop-up scrolling list of MenuItem labels with at most four visible rows. setItems sizes
 * and places the box and resets selection and scroll. handleInput moves the selection from keys or
 * the pointer and runs the middle command's action on a tap. paint eases drawnScroll toward
 * scrollOffset and draws the rows. scrollOffset is the target scroll in pixels, clamped to
 * 0..maxScroll; drawnScroll is the animated value, and a tap counts only once the two match.
 */
package app.core;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ListMenu extends Form2 {
    
    /**
     * -1 means no row is highlighted and a tap runs nothing; dragging sets this.
     */
    public int selectedIndex;
    public boolean active;
    private int originX;
    private int originY;
    private int width;
    private int height;
    /**
     * Y of the list body. setItems starts it one line above the screen bottom, and snapToOrigin
     * moves it to originY.
     */
    private int top;
    /**
     * Scroll position captured when a drag begins; drag distance is added to it.
     */
    private int savedScroll = 0;
    private boolean dragging;
    private int scrollStep;
    /**
     * Accumulates the easing step; its low 4 bits carry the sub-pixel remainder between frames.
     */
    private int scrollSpeed;
    private int scrollOffset;
    private int drawnScroll = 0;
    public Vector items;
    /**
     * Scroll needed to show the last row when more than four items exist, otherwise 0.
     */
    private int maxScroll = 0;

    public ListMenu() {
        // The middle command shares the choose action, so a tap or the middle key does the same as
        // choosing.
        this.chooseItem = new MenuItem("Chọn", new SelectAction(this));
        this.middleItem = new MenuItem("", this.chooseItem.action);
        this.closeItem = new MenuItem("Đóng", new CloseAction2(this));
    }

    public final void randomizeSelection() {
        if(this.items != null) {
            // Scrolling keeps the chosen row two lines below the top where possible, by the same
            // rule as moveSelection.
            this.selectedIndex = GameScreen.random.nextInt(this.items.size());
            this.scrollOffset = this.selectedIndex * Layout.lineHeight - (Layout.lineHeight << 1);
            if (this.scrollOffset < 0) {
                this.scrollOffset = 0;
            }

            if (this.scrollOffset > this.maxScroll) {
                this.scrollOffset = this.maxScroll;
            }
        }
    }

    public final void setItems(Vector list, int anchor) {
        // An empty list returns early and keeps the previous items and geometry.
        if(list.size() <= 0) {
            return;
        } else {
            this.items = list;
            this.width = 0;
            this.height = 0;

            for(int i = 0; i < list.size(); ++i) {
                MenuItem item = (MenuItem)list.elementAt(i);
                int itemWidth = Font.styles[0].stringWidth(item.label);
                if(itemWidth > this.width) {
                    this.width = itemWidth;
                }

                this.height += Layout.lineHeight;
            }

            // Width is the widest label plus 10, never below 100.
            this.width += 10;
            if(this.width < 100) {
                this.width = 100;
            }

            // Height shows at most four rows, plus 4 for padding. Example: 6 items with lineHeight
            // 20 give 120, capped to 80, then 84.
            if(this.height > Layout.lineHeight << 2) {
                this.height = Layout.lineHeight << 2;
            }

            this.height += 4;
            // The box sits 27 pixels above the screen bottom by default. Anchor 0 is left, 1 is
            // right, and 2 is centered on both axes; any other value centers horizontally only.
            this.originY = Engine.screenHeight - 27 - this.height;
            if(anchor == 0) {
                this.originX = 2;
            } else if(anchor == 1) {
                this.originX = Engine.screenWidth - this.width - 2;
            } else if(anchor == 2) {
                this.originX = (Engine.screenWidth >> 1) - (this.width >> 1);
                this.originY = Engine.screenHeight - this.height >> 1;
            } else {
                this.originX = (Engine.screenWidth >> 1) - (this.width >> 1);
            }

            if(Engine.screenHeight < 200) {
                this.originY += 10;
            }

            this.top = Engine.screenHeight - Layout.lineHeight;
            this.active = true;
            this.selectedIndex = 0;
            // Example: 6 items with lineHeight 20 give maxScroll 40. Four or fewer items give 0.
            this.maxScroll = (this.items.size() - 4) * Layout.lineHeight;
            if(this.maxScroll < 0) {
                this.maxScroll = 0;
            }

            this.selectedIndex = 0;
            this.drawnScroll = 0;
            this.scrollOffset = 0;
            if (Engine.centerText) {
                Engine.onMenuShown();
            }
        }
    }

    /**
     * The selection wraps at both ends. The scroll aims to put the selected row two lines down,
     * clamped. Example: index 5 with lineHeight 20 gives 60, clamped to 40 when maxScroll is 40.
     */
    private void moveSelection(int direction) {
        this.selectedIndex += direction;
        if (this.selectedIndex < 0) {
            this.selectedIndex = this.items.size() - 1;
        }

        if (this.selectedIndex > this.items.size() - 1) {
            this.selectedIndex = 0;
        }

        this.scrollOffset = this.selectedIndex * Layout.lineHeight - (Layout.lineHeight << 1);
        if (this.scrollOffset < 0) {
            this.scrollOffset = 0;
        }

        if (this.scrollOffset > this.maxScroll) {
            this.scrollOffset = this.maxScroll;
        }
    }

    public final void handleInput() {
        // Key code 2 moves the selection up one row and key code 8 moves it down one.
        if (Engine.isKeyPressed(2)) {
            this.moveSelection(-1);
        } else if (Engine.isKeyPressed(8)) {
            this.moveSelection(1);
        }

        if (Engine.pointerDown && Engine.isPointerIn(this.originX, this.originY, this.width, this.height)) {
            // At drag start the current drawnScroll is saved as the base, and drawnScroll jumps to
            // the target so the list stops animating under the finger.
            if (!this.dragging) {
                this.savedScroll = this.drawnScroll;
                this.dragging = true;
                this.drawnScroll = this.scrollOffset;
            }

            int offset = this.top + 2;
            int selected;
            // The row under the pointer comes from scroll plus the pointer's offset below the
            // first row, clamped to the valid indexes.
            if ((selected = (this.scrollOffset + Engine.pointerY - offset) / Layout.lineHeight) < 0) {
                selected = 0;
            }

            if (selected > this.items.size() - 1) {
                selected = this.items.size() - 1;
            }

            this.selectedIndex = selected;
            // Any vertical movement turns the press into a scroll and clears the highlighted row.
            if (Math.abs(Engine.pointerStartY - Engine.pointerY) != 0) {
                this.scrollOffset = this.savedScroll + (Engine.pointerStartY - Engine.pointerY);
                if (this.scrollOffset < 0) {
                    this.scrollOffset = 0;
                }

                if (this.scrollOffset > this.maxScroll) {
                    this.scrollOffset = this.maxScroll;
                }

                this.selectedIndex = -1;
            }
        }

        if (Engine.pointerReleased) {
            this.dragging = false;
            if (Engine.isPointerIn(this.originX, this.originY, this.width, this.height)) {
                // Clearing the release flag consumes the event for later handlers in the same
                // frame.
                Engine.pointerReleased = false;
                int offset = this.top + 2;
                int selected;
                if ((selected = (this.scrollOffset + Engine.pointerY - offset) / Layout.lineHeight) < 0) {
                    selected = 0;
                }

                if (selected > this.items.size() - 1) {
                    selected = this.items.size() - 1;
                }

                // A tap counts only if the pointer moved at most 10 pixels and the scroll
                // animation has settled.
                if (Math.abs(Engine.pointerStartY - Engine.pointerY) <= 10 && this.drawnScroll == this.scrollOffset) {
                    this.selectedIndex = selected;
                    if (this.selectedIndex != -1 && this.middleItem != null) {
                        this.middleItem.action.execute();
                    }
                }
            }
        }

        super.handleCommands();
    }

    public final void paint(Graphics g) {
        Engine.paintBackground(g);
        int index;
        if(this.drawnScroll != this.scrollOffset) {
            // Each frame moves a quarter of the remaining distance. Example: target 40 from 0
            // gives step 160 and a move of 10 pixels. Then remaining 30 gives step 120, a move of
            // 7, and 8 carried in scrollSpeed.
            this.scrollStep = this.scrollOffset - this.drawnScroll << 2;
            this.scrollSpeed += this.scrollStep;
            this.drawnScroll += this.scrollSpeed >> 4;
            this.scrollSpeed &= 15;
            if(this.drawnScroll < 0) {
                this.drawnScroll = 0;
            }
        }

        g.setColor(11908533);
        g.fillRect(this.originX - 2, this.originY - 2, this.width + 4, this.height + 5);
        g.setColor(2181450);
        g.fillRect(this.originX, this.top, this.width, this.height);
        // Rows are clipped to the box and drawn relative to its inner corner, shifted up by
        // drawnScroll.
        g.setClip(this.originX - 2, this.originY, this.width + 5, this.height + 3);
        g.translate(this.originX + 5, this.top + 2);

        for(index = 0; index < this.items.size(); ++index) {
            Font f = Font.plain;
            int yPos;
            // The selected row gets a highlight bar and the styles[0] font.
            if(this.selectedIndex != -1 && index == this.selectedIndex) {
                g.setColor(11495168);
                g.fillRect(-3, index * Layout.lineHeight - this.drawnScroll, this.width - 4, Layout.lineHeight);
                f = Font.styles[0];
            }
            // In centered mode every label uses menuFont at Engine.centerX with anchor 2, so the
            // row's own font is not used.
            if(Engine.centerText) {
                yPos = 3 + index * Layout.lineHeight - this.drawnScroll;
                Font.menuFont.drawString(g, ((MenuItem)this.items.elementAt(index)).label, Engine.centerX, yPos, 2);
            } else {
                yPos = 3 + index * Layout.lineHeight - this.drawnScroll;
                f.drawString(g, ((MenuItem)this.items.elementAt(index)).label, 0, yPos, 0);
            }
        }

        super.paintCommands(g);
    }

    /**
     * Whatever the halving step does, top always ends equal to originY.
     */
    public final void snapToOrigin() {
        if(this.top > this.originY) {
            int step;
            if((step = this.top - this.originY >> 1) < 1) {
                step = 1;
            }
            this.top -= step;
        }

        this.top = this.originY;
    }
}
