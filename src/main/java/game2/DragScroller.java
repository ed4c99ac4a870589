/*
 * Turns pointer drags over a rectangular region into a scroll offset on one axis, with overshoot
 * past the ends, flick inertia and tap or long-press selection. Each axis has a target offset,
 * clamped to [0, limit], and a shown offset. A drag moves the shown offset directly, even past the
 * ends, and applyInertia eases it back toward the target with a fixed-point spring. Callers run
 * setup first, then each frame run update to consume Dialog's pointer state and applyInertia to
 * animate, and call applyClip before drawing content. update returns a DragResult with the
 * selected index, whether a tap finished, and whether a drag is still running.
 */
package game2;

import javax.microedition.lcdui.Graphics;

public final class DragScroller {
    /**
     * Target offset for the non-horizontal mode, kept within [0, maxScrollV]; scrollOffsetShown is
     * pulled toward it.
     */
    private int scrollOffsetTarget;
    /**
     * Target offset for horizontal mode, kept within [0, maxScroll] by every write in this class.
     */
    public int scrollPos;
    /**
     * Offset actually applied when drawing in the non-horizontal mode; during a drag it can leave
     * [0, maxScrollV], and the spring in applyInertia brings it back.
     */
    private int scrollOffsetShown;
    public int scrollPosShown;
    /**
     * Spring state: the force fields hold four times the remaining gap, and the velocity fields
     * accumulate in sixteenths of a pixel, keeping only the fractional remainder between frames.
     */
    private int springForceV;
    private int springForceH;
    private int springVelV;
    private int springVelH;
    private int regionX;
    private int regionY;
    private int regionW;
    private int regionH;
    private int maxScrollV;
    public int maxScroll;
    /**
     * Counts update calls while the pointer stays pressed; more than 5 with no movement counts as
     * a long press.
     */
    private int dragTicks;
    /**
     * Pointer coordinate at press time; set to -1000 once a selection is made, so both the
     * long-press check and the release-distance check stop matching.
     */
    private int dragStartPos;
    /**
     * Last three pointer samples on the active axis, newest at index 0; they give the per-frame
     * delta and the fling motion.
     */
    private int[] history;
    public boolean dragging;
    /**
     * True when a press lands while a fling is still moving; that press only stops the motion and
     * produces neither a selection nor a new fling.
     */
    private boolean inertiaActive;
    /**
     * Fling speed in hundredths of a pixel per frame; applyInertia adds velocity / 100 each frame.
     */
    private int velocity;
    /**
     * Item index under the pointer, or -1 when nothing is selected.
     */
    private int selectedIndex;
    public int itemSize;
    private int columns;
    private boolean horizontal;
    /**
     * Latched true by applyInertia when a tap lands inside the region; this class only ever sets
     * it.
     */
    public boolean dragEnded;

    public DragScroller() {
        super();
        // Three entries match the three-sample sum used to compute the fling.
        this.history = new int[3];
        this.horizontal = true;
    }

    /**
     * Clears offsets, spring state, limits and region size but keeps region position, item size,
     * axis, columns and drag state; limits stay 0 until setup runs again.
     */
    public final void reset() {
        this.scrollOffsetTarget = 0;
        this.scrollPos = 0;
        this.scrollOffsetShown = 0;
        this.scrollPosShown = 0;
        this.springForceV = 0;
        this.springForceH = 0;
        this.springVelV = 0;
        this.springVelH = 0;
        this.maxScrollV = 0;
        this.maxScroll = 0;
        this.regionW = 0;
        this.regionH = 0;
    }

    public final void applyClip(final Graphics graphics, final int x, final int y, final int width, final int height) {
        // Undoes any earlier translation first, so the clip is set in screen coordinates and
        // repeat calls do not add up.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        // The clip is one pixel shorter than the given height.
        graphics.setClip(x, y, width, height - 1);
        // Content drawn after this in its own coordinates appears shifted: scrollOffsetShown moves
        // it left and scrollPosShown moves it up, so shown offset 40 puts content at 40 on that
        // axis at the region edge.
        graphics.translate(-this.scrollOffsetShown, -this.scrollPosShown);
    }

    /**
     * The horizontal flag picks the branch: horizontal reads pointerX into scrollPos and
     * scrollPosShown, otherwise pointerY drives scrollOffsetTarget and scrollOffsetShown. Each
     * call handles the start of a press, a frame of dragging and then a release.
     */
    public final DragResult update() {
        if (this.horizontal) {
            DragScroller self = this;
            int left = this.regionX;
            int top = self.regionY;
            int width = self.regionW;
            int height = self.regionH;
            if (Dialog.pressed) {
                // A drag starts only on a press inside the region while idle; filling the history
                // with the current coordinate makes the first delta zero.
                if (!self.dragging && Dialog.inside(left, top, width, height)) {
                    for (int i = 0; i < self.history.length; ++i) {
                        self.history[i] = Dialog.pointerX;
                    }
                    self.dragStartPos = Dialog.pointerX;
                    self.dragging = true;
                    self.selectedIndex = -1;
                    self.inertiaActive = (self.velocity != 0);
                    self.velocity = 0;
                } else if (self.dragging) {
                    ++self.dragTicks;
                    // Long press: after more than 5 frames with the pointer exactly on the start
                    // coordinate, select the item under it; itemSize 20, scrollPos 35, pointerX
                    // 70, top 10 gives (35 + 70 - 10) / 20 = 4.
                    if (self.dragTicks > 5 && self.dragStartPos == Dialog.pointerX && !self.inertiaActive) {
                        self.dragStartPos = -1000;
                        if (self.columns > 1) {
                            // Grid case: row and column are found separately and combined as row *
                            // columns + col, so with 3 columns, row 2 and column 1 give index 7.
                            final int row = (self.scrollPos + Dialog.pointerX - top) / self.itemSize;
                            final int col = (self.scrollOffsetTarget + Dialog.pointerY - left) / self.itemSize;
                            self.selectedIndex = row * self.columns + col;
                        } else {
                            self.selectedIndex = (self.scrollPos + Dialog.pointerX - top) / self.itemSize;
                        }
                    }
                    int delta;
                    // Any movement since the last sample cancels a pending long-press selection.
                    if ((delta = Dialog.pointerX - self.history[0]) != 0 && self.selectedIndex != -1) {
                        self.selectedIndex = -1;
                    }
                    for (int j = self.history.length - 1; j > 0; --j) {
                        self.history[j] = self.history[j - 1];
                    }
                    self.history[0] = Dialog.pointerX;
                    // Content follows the pointer, so a pointer move of +5 lowers the target by 5
                    // before it is clamped into range.
                    self.scrollPos -= delta;
                    if (self.scrollPos < 0) {
                        self.scrollPos = 0;
                    }
                    if (self.scrollPos > self.maxScroll) {
                        self.scrollPos = self.maxScroll;
                    }
                    // dragging past the ends moves at half speed
                    if (self.scrollPosShown < 0 || self.scrollPosShown > self.maxScroll) {
                        delta /= 2;
                    }
                    // The shown offset is not clamped here, so it can overshoot; already at -10, a
                    // pointer move of +6 is halved to 3 and the shown offset becomes -13.
                    self.scrollPosShown -= delta;
                }
            }
            int tap = 0;
            if (Dialog.released && self.dragging) {
                int releaseDelta;
                // Release within 20 pixels of both the last sample and the press point counts as a
                // tap, unless the press only stopped a fling. The target snaps to the shown offset
                // so the list stays put, and the item under the pointer is selected.
                if (Math.abs(releaseDelta = Dialog.pointerX - self.history[0]) < 20 && Math.abs(Dialog.pointerX - self.dragStartPos) < 20 && !self.inertiaActive) {
                    self.velocity = 0;
                    self.scrollPos = self.scrollPosShown;
                    self.dragStartPos = -1000;
                    if (self.columns > 1) {
                        final int row = (self.scrollPos + Dialog.pointerX - top) / self.itemSize;
                        final int col = (self.scrollOffsetTarget + Dialog.pointerY - left) / self.itemSize;
                        self.selectedIndex = row * self.columns + col;
                    } else {
                        self.selectedIndex = (self.scrollPos + Dialog.pointerX - top) / self.itemSize;
                    }
                    self.dragTicks = 0;
                    tap = 1;
                } else if (self.selectedIndex != -1 && self.dragTicks > 5) {
                    self.dragTicks = 0;
                    tap = 1;
                } else if (self.selectedIndex == -1 && !self.inertiaActive) {
                    if (self.scrollPosShown < 0) {
                        self.scrollPos = 0;
                    } else if (self.scrollPosShown > self.maxScroll) {
                        self.scrollPos = self.maxScroll;
                    } else {
                        // movement over the last three samples decides the fling
                        final int motion = Dialog.pointerX - self.history[0] + (self.history[0] - self.history[1]) + (self.history[1] - self.history[2]);
                        int fling;
                        // The sum telescopes to pointer minus history[2]; only its sign past ±10
                        // matters, so motion 25 gives velocity -1000 and motion 8 gives none.
                        if (motion > 10) {
                            fling = 10;
                        } else if (motion < -10) {
                            fling = -10;
                        } else {
                            fling = 0;
                        }
                        self.velocity = -fling * 100;
                    }
                }
                // Clearing the shared released flag means later code reading Dialog.released does
                // not see this release again.
                self.dragging = false;
                self.dragTicks = 0;
                Dialog.released = false;
            }
            // A new result is made on every call and the fields are copied at that moment.
            final DragResult dragResult = new DragResult();
            dragResult.index = self.selectedIndex;
            dragResult.tapped = (tap != 0);
            dragResult.dragging = self.dragging;
            return dragResult;
        }
        // Same handling on pointerY; the index here is always computed as a single row, with no
        // columns case.
        DragScroller self = this;
        int left = this.regionX;
        int top = self.regionY;
        int width = self.regionW;
        int height = self.regionH;
        if (Dialog.pressed) {
            if (!self.dragging && Dialog.inside(left, top, width, height)) {
                for (int i = 0; i < self.history.length; ++i) {
                    self.history[i] = Dialog.pointerY;
                }
                self.dragStartPos = Dialog.pointerY;
                self.dragging = true;
                self.selectedIndex = -1;
                self.inertiaActive = (self.velocity != 0);
                self.velocity = 0;
            } else if (self.dragging) {
                ++self.dragTicks;
                if (self.dragTicks > 5 && self.dragStartPos == Dialog.pointerY && !self.inertiaActive) {
                    self.dragStartPos = -1000;
                    // Example: itemSize 18, scrollOffsetTarget 36, pointerY 50, left 14 gives (36
                    // + 50 - 14) / 18 = 4.
                    self.selectedIndex = (self.scrollOffsetTarget + Dialog.pointerY - left) / self.itemSize;
                }
                int delta;
                if ((delta = Dialog.pointerY - self.history[0]) != 0 && self.selectedIndex != -1) {
                    self.selectedIndex = -1;
                }
                for (int j = self.history.length - 1; j > 0; --j) {
                    self.history[j] = self.history[j - 1];
                }
                self.history[0] = Dialog.pointerY;
                self.scrollOffsetTarget -= delta;
                if (self.scrollOffsetTarget < 0) {
                    self.scrollOffsetTarget = 0;
                }
                if (self.scrollOffsetTarget > self.maxScrollV) {
                    self.scrollOffsetTarget = self.maxScrollV;
                }
                if (self.scrollOffsetShown < 0 || self.scrollOffsetShown > self.maxScrollV) {
                    delta /= 2;
                }
                self.scrollOffsetShown -= delta;
            }
        }
        int tap = 0;
        if (Dialog.released && self.dragging) {
            int releaseDelta;
            // Same tap test as the horizontal branch, on the Y axis.
            if (Math.abs(releaseDelta = Dialog.pointerY - self.history[0]) < 20 && Math.abs(Dialog.pointerY - self.dragStartPos) < 20 && !self.inertiaActive) {
                self.velocity = 0;
                self.scrollOffsetTarget = self.scrollOffsetShown;
                self.dragStartPos = -1000;
                self.selectedIndex = (self.scrollOffsetTarget + Dialog.pointerY - left) / self.itemSize;
                self.dragTicks = 0;
                tap = 1;
            } else if (self.selectedIndex != -1 && self.dragTicks > 5) {
                self.dragTicks = 0;
                tap = 1;
            } else if (self.selectedIndex == -1 && !self.inertiaActive) {
                if (self.scrollOffsetShown < 0) {
                    self.scrollOffsetTarget = 0;
                } else if (self.scrollOffsetShown > self.maxScrollV) {
                    self.scrollOffsetTarget = self.maxScrollV;
                } else {
                    // Same three-sample fling as the horizontal branch: only motion beyond ±10
                    // starts a fixed ±1000 velocity.
                    final int motion = Dialog.pointerY - self.history[0] + (self.history[0] - self.history[1]) + (self.history[1] - self.history[2]);
                    int fling;
                    if (motion > 10) {
                        fling = 10;
                    } else if (motion < -10) {
                        fling = -10;
                    } else {
                        fling = 0;
                    }
                    self.velocity = -fling * 100;
                }
            }
            self.dragging = false;
            self.dragTicks = 0;
            Dialog.released = false;
        }
        final DragResult dragResult2 = new DragResult();
        dragResult2.index = self.selectedIndex;
        dragResult2.tapped = (tap != 0);
        dragResult2.dragging = self.dragging;
        return dragResult2;
    }

    /**
     * Call once per frame after update. Only a non-zero fling while not dragging moves the target,
     * and only the spring moves a shown offset toward its target.
     */
    public final void applyInertia() {
        if (Dialog.inside(this.regionX, this.regionY, this.regionW, this.regionH) && Dialog.tapped() && !this.dragEnded) {
            this.dragEnded = true;
        }
        // While the target stays inside its range the shown offset follows it directly; on a clamp
        // it is left for the spring to finish.
        if (this.velocity != 0 && !this.dragging) {
            if (this.horizontal) {
                this.scrollPos += this.velocity / 100;
                if (this.scrollPos < 0) {
                    this.scrollPos = 0;
                } else if (this.scrollPos > this.maxScroll) {
                    this.scrollPos = this.maxScroll;
                } else {
                    this.scrollPosShown = this.scrollPos;
                }
            } else {
                this.scrollOffsetTarget += this.velocity / 100;
                if (this.scrollOffsetTarget < 0) {
                    this.scrollOffsetTarget = 0;
                } else if (this.scrollOffsetTarget > this.maxScrollV) {
                    this.scrollOffsetTarget = this.maxScrollV;
                } else {
                    this.scrollOffsetShown = this.scrollOffsetTarget;
                }
            }
            // Velocity decays by a tenth each frame and stops below 100 (under one pixel);
            // starting at 1000 the target moves 10, 9, 8… pixels and travels 81 pixels over 22
            // frames unless it hits an end.
            this.velocity = this.velocity * 9 / 10;
            if (this.velocity < 100 && this.velocity > -100) {
                this.velocity = 0;
            }
        }
        // ease the shown offsets toward their targets in fixed point
        if (this.scrollOffsetShown != this.scrollOffsetTarget && !this.dragging) {
            // Each step moves the shown offset about a quarter of the gap: a gap of 40 gives force
            // 160 and a move of 10, then a gap of 30 moves 7 and leaves 8/16 carried over.
            this.springForceV = this.scrollOffsetTarget - this.scrollOffsetShown << 2;
            this.springVelV += this.springForceV;
            this.scrollOffsetShown += this.springVelV >> 4;
            // Keeping only the low 4 bits carries the sub-pixel remainder, so small gaps still
            // close after a few frames.
            this.springVelV &= 0xF;
        }
        if (this.scrollPosShown != this.scrollPos && !this.dragging) {
            this.springForceH = this.scrollPos - this.scrollPosShown << 2;
            this.springVelH += this.springForceH;
            this.scrollPosShown += this.springVelH >> 4;
            this.springVelH &= 0xF;
        }
    }

    /**
     * Only the limit for the chosen axis is recomputed; the other keeps its old value, and the
     * current offsets are not changed.
     */
    public final void setup(final int count, final int itemSize, final int regionX, final int regionY, final int regionW, final int regionH, final boolean horizontal, final int columns) {
        this.regionX = regionX;
        this.regionY = regionY;
        this.itemSize = itemSize;
        this.regionW = regionW;
        this.regionH = regionH;
        this.horizontal = horizontal;
        this.columns = columns;
        if (horizontal) {
            // Limit is content length minus the region's extent on this axis, floored at 0; 10
            // items of 18 in a region of height 120 give 60.
            this.maxScroll = count * itemSize - regionH;
        } else {
            this.maxScrollV = count * itemSize - regionW;
        }
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }
        if (this.maxScrollV < 0) {
            this.maxScrollV = 0;
        }
    }

    public final void scrollTo(final int position) {
        if (this.horizontal) {
            // Centers the position in the region: position 90, regionH 120, itemSize 18 gives 90 -
            // 51 = 39, then clamps. Only the target changes; the shown offset catches up through
            // the spring.
            this.scrollPos = position - (this.regionH - this.itemSize) / 2;
            if (this.scrollPos < 0) {
                this.scrollPos = 0;
            }
            if (this.scrollPos > this.maxScroll) {
                this.scrollPos = this.maxScroll;
            }
        } else {
            this.scrollOffsetTarget = position - (this.regionW - this.itemSize) / 2;
            if (this.scrollOffsetTarget < 0) {
                this.scrollOffsetTarget = 0;
            }
            if (this.scrollOffsetTarget > this.maxScrollV) {
                this.scrollOffsetTarget = this.maxScrollV;
            }
        }
    }
}
