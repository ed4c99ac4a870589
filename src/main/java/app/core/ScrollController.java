/*
 * Turns pointer drags over a view rectangle into scroll offsets for a list or grid laid out along
 * one axis. setLayout fixes the view, item size and scroll limit. Each frame, pollDrag moves a
 * target offset and a drawn offset while dragging, and on release reports a tap, springs back or
 * starts a fling. inertia then applies the fling and eases the drawn offset toward the target, and
 * applyClip shifts drawing by the drawn offsets. setLayout must run first, because snap indexes
 * divide by itemSize.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public final class ScrollController {
    public ScrollController() {
        horizontal = true;
    }

    /**
     * After this, maxX and maxY are 0, so both offsets stay pinned at 0 until setLayout runs
     * again.
     */
    public final void reset() {
        offsetY = 0;
        offsetX = 0;
        smoothY = 0;
        smoothX = 0;
        velocityY = 0;
        velocityX = 0;
        accelY = 0;
        accelX = 0;
        maxY = 0;
        maxX = 0;
        viewW = 0;
        viewH = 0;
    }

    public final void applyClip(Graphics graphics, int x, int y, int w, int h) {
        // Returns to the untranslated origin first, so the clip is set in screen coordinates and
        // repeated calls do not stack translations.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        // The clip is one pixel shorter than h. The origin then moves by negative smoothY across
        // and negative smoothX down.
        graphics.setClip(x, y, w, h - 1);
        graphics.translate(-smoothY, -smoothX);
    }

    /**
     * Returns the snap index (-1 for none), whether a tap or held press chose it on this call, and
     * whether a drag is still in progress. The horizontal branch uses pointerX, offsetX, smoothX
     * and maxX.
     */
    public final MoveResult pollDrag() {
        boolean tapped = false;

        if (horizontal) {
            ScrollController scroll = this;
            int left = scroll.viewX;
            int top = scroll.viewY;
            int width = scroll.viewW;
            int height = scroll.viewH;

            if (GameCanvas.pointerDown) {
                // A new press counts only inside the view. flinging records whether this press
                // stopped a running fling, and such a press cannot later count as a tap.
                if (!scroll.dragging && GameCanvas.isInside(left, top, width, height)) {
                    for (int i = 0; i < scroll.history.length; i++) {
                        scroll.history[i] = GameCanvas.pointerX;
                    }

                    scroll.dragStart = GameCanvas.pointerX;
                    scroll.dragging = true;
                    scroll.snapIndex = -1;
                    scroll.flinging = scroll.momentum != 0;
                    scroll.momentum = 0;
                } else if (scroll.dragging) {
                    scroll.dragFrames++;

                    // A press held still for a few frames selects the item under the pointer
                    if (scroll.dragFrames > 5 && scroll.dragStart == GameCanvas.pointerX && !scroll.flinging) {
                        // Moving dragStart far away makes this long-press check fire once per
                        // drag. It also keeps the release out of the short-tap case.
                        scroll.dragStart = -1000;

                        if (scroll.columns > 1) {
                            // With itemSize 18, offsetX 36, pointerX 50 and viewY 14, the row is
                            // 72/18 = 4. With offsetY 0, pointerY 30 and viewX 12, the column is
                            // 1. With 4 columns that gives index 17.
                            int row = (scroll.offsetX + GameCanvas.pointerX - top) / scroll.itemSize;
                            int col = (scroll.offsetY + GameCanvas.pointerY - left) / scroll.itemSize;
                            scroll.snapIndex = row * scroll.columns + col;
                        } else {
                            scroll.snapIndex = (scroll.offsetX + GameCanvas.pointerX - top) / scroll.itemSize;
                        }
                    }

                    int delta;

                    // delta is the movement since the previous frame, and any movement cancels a
                    // pending long-press selection.
                    if ((delta = GameCanvas.pointerX - scroll.history[0]) != 0 && scroll.snapIndex != -1) {
                        scroll.snapIndex = -1;
                    }

                    // history holds the last three samples, newest first, for the fling speed on
                    // release.
                    for (int i = scroll.history.length - 1; i > 0; i--) {
                        scroll.history[i] = scroll.history[i - 1];
                    }

                    scroll.history[0] = GameCanvas.pointerX;
                    // The target stays clamped to 0..maxX. smoothX follows the finger and can
                    // overshoot the ends, which gives a rubber-band pull that inertia later eases
                    // back.
                    scroll.offsetX -= delta;

                    if (scroll.offsetX < 0) {
                        scroll.offsetX = 0;
                    }

                    if (scroll.offsetX > scroll.maxX) {
                        scroll.offsetX = scroll.maxX;
                    }

                    // Drag at half speed past the ends
                    if (scroll.smoothX < 0 || scroll.smoothX > scroll.maxX) {
                        delta /= 2;
                    }

                    scroll.smoothX -= delta;
                }
            }

            if (GameCanvas.pointerReleased && scroll.dragging) {
                int delta = GameCanvas.pointerX - scroll.history[0];
                GameCanvas.pointerReleased = false;

                // A short tap moved under 20 pixels both in the last frame and since the press,
                // and did not stop a fling. The target is set to the drawn offset so the view
                // holds still, and the item under the pointer is chosen.
                if (Math.abs(delta) < 20 && Math.abs(GameCanvas.pointerX - scroll.dragStart) < 20 && !scroll.flinging) {
                    scroll.momentum = 0;
                    scroll.offsetX = scroll.smoothX;
                    scroll.dragStart = -1000;

                    if (scroll.columns > 1) {
                        int row = (scroll.offsetX + GameCanvas.pointerX - top) / scroll.itemSize;
                        int col = (scroll.offsetY + GameCanvas.pointerY - left) / scroll.itemSize;
                        scroll.snapIndex = row * scroll.columns + col;
                    } else {
                        scroll.snapIndex = (scroll.offsetX + GameCanvas.pointerX - top) / scroll.itemSize;
                    }

                    scroll.dragFrames = 0;
                    tapped = true;
                } else if (scroll.snapIndex != -1 && scroll.dragFrames > 5) {
                    scroll.dragFrames = 0;
                    tapped = true;
                } else if (scroll.snapIndex == -1 && !scroll.flinging) {
                    if (scroll.smoothX < 0) {
                        scroll.offsetX = 0;
                    } else if (scroll.smoothX > scroll.maxX) {
                        scroll.offsetX = scroll.maxX;
                    } else {
                        int speed;
                        // The sum reduces to pointerX minus history[2]. More than 10 pixels either
                        // way gives a momentum of 1000 in size; anything smaller gives none. The
                        // sign is opposite to the finger, so a 25-pixel rightward flick gives
                        // -1000 and the offset falls.
                        int sum = GameCanvas.pointerX - scroll.history[0] + (scroll.history[0] - scroll.history[1]) + (scroll.history[1] - scroll.history[2]);

                        if (sum > 10) {
                            speed = 10;
                        } else if (sum < -10) {
                            speed = -10;
                        } else {
                            speed = 0;
                        }

                        scroll.momentum = -speed * 100;
                    }
                }

                scroll.dragging = false;
                scroll.dragFrames = 0;
                GameCanvas.pointerReleased = false;
            }

            MoveResult result;
            (result = new MoveResult()).index = scroll.snapIndex;
            result.changed = tapped;
            result.selected = scroll.dragging;
            return result;
        }

        // Vertical mode mirrors the branch above on pointerY and the Y offsets, with no grid case,
        // and measures its index from viewX.
        ScrollController scroll = this;
        int left = this.viewX;
        int top = scroll.viewY;
        int width = scroll.viewW;
        int height = scroll.viewH;

        if (GameCanvas.pointerDown) {
            if (!scroll.dragging && GameCanvas.isInside(left, top, width, height)) {
                for (int i = 0; i < scroll.history.length; i++) {
                    scroll.history[i] = GameCanvas.pointerY;
                }

                scroll.dragStart = GameCanvas.pointerY;
                scroll.dragging = true;
                scroll.snapIndex = -1;
                scroll.flinging = scroll.momentum != 0;
                scroll.momentum = 0;
            } else if (scroll.dragging) {
                scroll.dragFrames++;

                if (scroll.dragFrames > 5 && scroll.dragStart == GameCanvas.pointerY && !scroll.flinging) {
                    scroll.dragStart = -1000;
                    scroll.snapIndex = (scroll.offsetY + GameCanvas.pointerY - left) / scroll.itemSize;
                }

                int delta;

                if ((delta = GameCanvas.pointerY - scroll.history[0]) != 0 && scroll.snapIndex != -1) {
                    scroll.snapIndex = -1;
                }

                for (int i = scroll.history.length - 1; i > 0; i--) {
                    scroll.history[i] = scroll.history[i - 1];
                }

                scroll.history[0] = GameCanvas.pointerY;
                scroll.offsetY -= delta;

                if (scroll.offsetY < 0) {
                    scroll.offsetY = 0;
                }

                if (scroll.offsetY > scroll.maxY) {
                    scroll.offsetY = scroll.maxY;
                }

                if (scroll.smoothY < 0 || scroll.smoothY > scroll.maxY) {
                    delta /= 2;
                }

                scroll.smoothY -= delta;
            }
        }

        if (GameCanvas.pointerReleased && scroll.dragging) {
            int delta = GameCanvas.pointerY - scroll.history[0];
            GameCanvas.pointerReleased = false;

            if (Math.abs(delta) < 20 && Math.abs(GameCanvas.pointerY - scroll.dragStart) < 20 && !scroll.flinging) {
                scroll.momentum = 0;
                scroll.offsetY = scroll.smoothY;
                scroll.dragStart = -1000;
                scroll.snapIndex = (scroll.offsetY + GameCanvas.pointerY - left) / scroll.itemSize;
                scroll.dragFrames = 0;
                tapped = true;
            } else if (scroll.snapIndex != -1 && scroll.dragFrames > 5) {
                scroll.dragFrames = 0;
                tapped = true;
            } else if (scroll.snapIndex == -1 && !scroll.flinging) {
                if (scroll.smoothY < 0) {
                    scroll.offsetY = 0;
                } else if (scroll.smoothY > scroll.maxY) {
                    scroll.offsetY = scroll.maxY;
                } else {
                    int speed;
                    int sum = GameCanvas.pointerY - scroll.history[0] + (scroll.history[0] - scroll.history[1]) + (scroll.history[1] - scroll.history[2]);

                    if (sum > 10) {
                        speed = 10;
                    } else if (sum < -10) {
                        speed = -10;
                    } else {
                        speed = 0;
                    }

                    scroll.momentum = -speed * 100;
                }
            }

            scroll.dragging = false;
            scroll.dragFrames = 0;
            GameCanvas.pointerReleased = false;
        }

        MoveResult result;
        (result = new MoveResult()).index = scroll.snapIndex;
        result.changed = tapped;
        result.selected = scroll.dragging;
        return result;
    }

    /**
     * Call once per frame. It latches pressed, applies fling momentum, then eases the drawn
     * offsets. Easing is skipped while dragging, so the finger keeps direct control.
     */
    public final void inertia() {
        if (GameCanvas.isInside(viewX, viewY, viewW, viewH) && GameCanvas.isPointerHeld() && !pressed) {
            pressed = true;
        }

        if (momentum != 0 && !dragging) {
            if (horizontal) {
                // momentum is in hundredths of a pixel per frame. Starting from 1000, the offset
                // moves 10, 9, 8 and 7 pixels on successive frames as momentum loses a tenth each
                // time, and it stops once momentum is below 100 in size.
                offsetX += momentum / 100;

                if (offsetX < 0) {
                    offsetX = 0;
                } else if (offsetX > maxX) {
                    offsetX = maxX;
                } else {
                    // The drawn offset jumps with the target only inside the range; at a clamped
                    // end it is left for easing.
                    smoothX = offsetX;
                }
            } else {
                offsetY += momentum / 100;

                if (offsetY < 0) {
                    offsetY = 0;
                } else if (offsetY > maxY) {
                    offsetY = maxY;
                } else {
                    smoothY = offsetY;
                }
            }

            momentum = momentum * 9 / 10;

            if (momentum < 100 && momentum > -100) {
                momentum = 0;
            }
        }

        // Ease the drawn offset toward the target offset in 1/16 fixed point
        if (smoothY != offsetY && !dragging) {
            // The gap times 4, in 1/16-pixel units, is added to the accumulator, so each frame
            // closes about a quarter of the gap. A gap of 40 gives 160, a 10-pixel move. The low
            // four bits carry the remainder, so a 1-pixel gap still closes after four frames.
            velocityY = offsetY - smoothY << 2;
            accelY += velocityY;
            smoothY += accelY >> 4;
            accelY &= 0xf;
        }

        if (smoothX != offsetX && !dragging) {
            velocityX = offsetX - smoothX << 2;
            accelX += velocityX;
            smoothX += accelX >> 4;
            accelX &= 0xf;
        }
    }

    public final void setLayout(int count, int itemSize, int viewX, int viewY, int viewW, int viewH, boolean horizontal, int columns) {
        this.viewX = viewX;
        this.viewY = viewY;
        this.itemSize = itemSize;
        this.viewW = viewW;
        this.viewH = viewH;
        this.horizontal = horizontal;
        this.columns = columns;

        if (horizontal) {
            // The limit is content length minus view extent: 10 items of 18 pixels in a viewH of
            // 120 give maxX 60. The other axis limit is only clamped to 0.
            maxX = count * itemSize - viewH;
        } else {
            maxY = count * itemSize - viewW;
        }

        if (maxX < 0) {
            maxX = 0;
        }

        if (maxY < 0) {
            maxY = 0;
        }
    }

    public final void centerOn(int position) {
        if (horizontal) {
            // Position 90 with viewH 120 and itemSize 18 gives 90 - 51 = 39, clamped to 0..maxX.
            // Only the target moves here; inertia eases the drawn offset there.
            offsetX = position - (viewH - itemSize) / 2;

            if (offsetX < 0) {
                offsetX = 0;
            }

            if (offsetX > maxX) {
                offsetX = maxX;
                return;
            }
        } else {
            offsetY = position - (viewW - itemSize) / 2;

            if (offsetY < 0) {
                offsetY = 0;
            }

            if (offsetY > maxY) {
                offsetY = maxY;
                return;
            }
        }
    }

    public int offsetX;
    private int offsetY;
    public int smoothX;
    private int smoothY;
    private int velocityX;
    private int velocityY;
    private int accelX;
    private int accelY;
    public int maxX;
    private int maxY;
    /**
     * Fling speed in hundredths of a pixel per frame; zero means no fling.
     */
    private int momentum;
    private boolean flinging;
    private int dragStart;
    public boolean dragging;
    private int snapIndex;
    private int[] history = new int[3];
    private int dragFrames;
    private int columns;
    private int viewX;
    private int viewY;
    private int viewW;
    private int viewH;
    private boolean horizontal;
    public int itemSize;
    public boolean pressed;
}
