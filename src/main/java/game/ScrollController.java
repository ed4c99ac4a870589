/*
 * Turns pointer drags into one-axis scrolling of a list or grid, with taps, long presses and
 * flings. Each frame, computeDrag reads the GameCanvas pointer flags to start, move or end a drag
 * and to report a picked cell. tick decays any fling and eases the drawn offsets xTarget and
 * yTarget toward the clamped positions xPos and yPos, and applyClip translates drawing by those
 * offsets. configure must run first so that the view rectangle, cell size and limits are set.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class ScrollController
{
  // Handles pointer dragging and release; reports the tapped cell, if any.
  public final StateHolder computeDrag()
  {
    int i = this.viewX;
    int j = this.viewY;
    int k = this.viewW;
    int m = this.viewH;
    int n;
    // The horizontal branch works on pointerX, xPos, xTarget and maxX; the vertical branch after
    // it repeats the same steps on the y fields, with single-column picks only.
    if (this.horizontal)
    {
      if (GameCanvas.pressed) {
        // Filling the history with the press coordinate makes the first delta 0. A press that
        // interrupts a running fling sets flinging, which blocks cell picks for the whole drag.
        if ((!this.dragging) && (GameCanvas.hitTest(i, j, k, m)))
        {
          for (n = 0; n < this.touchHistory.length; n++) {
            this.touchHistory[n] = GameCanvas.pointerX;
          }
          this.lastTouch = GameCanvas.pointerX;
          this.dragging = true;
          this.snapIndex = -1;
          this.flinging = (this.flingSpeed != 0);
          this.flingSpeed = 0;
        }
        else if (this.dragging)
        {
          this.dragFrames += 1;
          // A long press, meaning more than 5 drag frames with the pointer exactly at its press
          // coordinate, picks the cell under it. Setting lastTouch to -1000 stops it from firing
          // twice.
          if ((this.dragFrames > 5) && (this.lastTouch == GameCanvas.pointerX) && (!this.flinging))
          {
            this.lastTouch = -1000;
            // A grid index is the scrolled-axis cell times columns plus the cross-axis cell: with
            // cellSize 20, offsets 45 and 25 give cells 2 and 1, which is index 7 for 3 columns.
            if (this.columns > 1)
            {
              n = (this.xPos + GameCanvas.pointerX - j) / this.cellSize;
              int i1 = (this.yPos + GameCanvas.pointerY - i) / this.cellSize;
              this.snapIndex = (n * this.columns + i1);
            }
            else
            {
              this.snapIndex = ((this.xPos + GameCanvas.pointerX - j) / this.cellSize);
            }
          }
          // Any motion since the last frame drops a pending pick.
          if (((n = GameCanvas.pointerX - this.touchHistory[0]) != 0) && (this.snapIndex != -1)) {
            this.snapIndex = -1;
          }
          for (int i1 = this.touchHistory.length - 1; i1 > 0; i1--) {
            this.touchHistory[i1] = this.touchHistory[(i1 - 1)];
          }
          this.touchHistory[0] = GameCanvas.pointerX;
          // A drag of +n scrolls back by n. xPos is clamped to 0..maxX, but xTarget is not, and
          // once it is past an end it moves by only half the delta. It then trails the finger like
          // a rubber band, and tick pulls it back.
          this.xPos -= n;
          if (this.xPos < 0) {
            this.xPos = 0;
          }
          if (this.xPos > this.maxX) {
            this.xPos = this.maxX;
          }
          if ((this.xTarget < 0) || (this.xTarget > this.maxX)) {
            n /= 2;
          }
          this.xTarget -= n;
        }
      }
      boolean selected = false;
      if ((GameCanvas.released) && (this.dragging))
      {
        n = GameCanvas.pointerX - this.touchHistory[0];
        GameCanvas.released = false;
        // A release within 20 pixels of both the previous frame and the press point, with no fling
        // interrupted, is a tap. xPos takes the drawn offset so that the picked cell matches what
        // is on screen.
        if ((Math.abs(n) < 20) && (Math.abs(GameCanvas.pointerX - this.lastTouch) < 20) && (!this.flinging))
        {
          this.flingSpeed = 0;
          this.xPos = this.xTarget;
          this.lastTouch = -1000;
          if (this.columns > 1)
          {
            n = (this.xPos + GameCanvas.pointerX - j) / this.cellSize;
            int i1 = (this.yPos + GameCanvas.pointerY - i) / this.cellSize;
            this.snapIndex = (n * this.columns + i1);
          }
          else
          {
            this.snapIndex = ((this.xPos + GameCanvas.pointerX - j) / this.cellSize);
          }
          this.dragFrames = 0;
          selected = true;
        }
        else if ((this.snapIndex != -1) && (this.dragFrames > 5))
        {
          this.dragFrames = 0;
          selected = true;
        }
        else if ((this.snapIndex == -1) && (!this.flinging))
        {
          // Otherwise the release may be a flick. i1 reduces to the pointer minus touchHistory[2];
          // above 10 or below -10 it sets flingSpeed to -1000 or 1000, opposite to the finger, and
          // otherwise to 0. If xTarget has already passed an end, xPos is pinned there instead so
          // that tick eases it back.
          if (this.xTarget < 0) {
            this.xPos = 0;
          } else if (this.xTarget > this.maxX) {
            this.xPos = this.maxX;
          } else {
            int i1;
            int i2;
            if ((i1 = GameCanvas.pointerX - this.touchHistory[0] + (this.touchHistory[0] - this.touchHistory[1]) + (this.touchHistory[1] - this.touchHistory[2])) > 10) {
              i2 = 10;
            } else if (i1 < -10) {
              i2 = -10;
            } else {
              i2 = 0;
            }
            this.flingSpeed = (-i2 * 100);
          }
        }
        // Every release ends the drag and consumes GameCanvas.released, whichever branch ran.
        this.dragging = false;
        this.dragFrames = 0;
        GameCanvas.released = false;
      }
      // index holds the pick or -1, selected is true only on the release that confirms it, and
      // visible tells whether a drag is still active.
      StateHolder result = new StateHolder();
      result.index = this.snapIndex;
      result.selected = selected;
      result.visible = this.dragging;
      return result;
    }
    if (GameCanvas.pressed) {
      if ((!this.dragging) && (GameCanvas.hitTest(i, j, k, m)))
      {
        for (n = 0; n < this.touchHistory.length; n++) {
          this.touchHistory[n] = GameCanvas.pointerY;
        }
        this.lastTouch = GameCanvas.pointerY;
        this.dragging = true;
        this.snapIndex = -1;
        this.flinging = (this.flingSpeed != 0);
        this.flingSpeed = 0;
      }
      else if (this.dragging)
      {
        this.dragFrames += 1;
        if ((this.dragFrames > 5) && (this.lastTouch == GameCanvas.pointerY) && (!this.flinging))
        {
          this.lastTouch = -1000;
          this.snapIndex = ((this.yPos + GameCanvas.pointerY - i) / this.cellSize);
        }
        if (((n = GameCanvas.pointerY - this.touchHistory[0]) != 0) && (this.snapIndex != -1)) {
          this.snapIndex = -1;
        }
        for (int i1 = this.touchHistory.length - 1; i1 > 0; i1--) {
          this.touchHistory[i1] = this.touchHistory[(i1 - 1)];
        }
        this.touchHistory[0] = GameCanvas.pointerY;
        this.yPos -= n;
        if (this.yPos < 0) {
          this.yPos = 0;
        }
        if (this.yPos > this.maxY) {
          this.yPos = this.maxY;
        }
        if ((this.yTarget < 0) || (this.yTarget > this.maxY)) {
          n /= 2;
        }
        this.yTarget -= n;
      }
    }
    boolean selected = false;
    if ((GameCanvas.released) && (this.dragging))
    {
      n = GameCanvas.pointerY - this.touchHistory[0];
      GameCanvas.released = false;
      if ((Math.abs(n) < 20) && (Math.abs(GameCanvas.pointerY - this.lastTouch) < 20) && (!this.flinging))
      {
        this.flingSpeed = 0;
        this.yPos = this.yTarget;
        this.lastTouch = -1000;
        this.snapIndex = ((this.yPos + GameCanvas.pointerY - i) / this.cellSize);
        this.dragFrames = 0;
        selected = true;
      }
      else if ((this.snapIndex != -1) && (this.dragFrames > 5))
      {
        this.dragFrames = 0;
        selected = true;
      }
      else if ((this.snapIndex == -1) && (!this.flinging))
      {
        if (this.yTarget < 0) {
          this.yPos = 0;
        } else if (this.yTarget > this.maxY) {
          this.yPos = this.maxY;
        } else {
          int i1;
          int i2;
          if ((i1 = GameCanvas.pointerY - this.touchHistory[0] + (this.touchHistory[0] - this.touchHistory[1]) + (this.touchHistory[1] - this.touchHistory[2])) > 10) {
            i2 = 10;
          } else if (i1 < -10) {
            i2 = -10;
          } else {
            i2 = 0;
          }
          this.flingSpeed = (-i2 * 100);
        }
      }
      this.dragging = false;
      this.dragFrames = 0;
      GameCanvas.released = false;
    }
    StateHolder result = new StateHolder();
    result.index = this.snapIndex;
    result.selected = selected;
    result.visible = this.dragging;
    return result;
  }
  
  // Applies fling inertia and eases the drawn offsets toward the scroll positions.
  public final void tick()
  {
    // A tap inside the view latches moved; this class never clears it.
    if ((GameCanvas.hitTest(this.viewX, this.viewY, this.viewW, this.viewH)) && 
      (GameCanvas.wasTapped()))
    {
      if (!this.moved) {
        this.moved = true;
      }
    }
    // Each fling tick moves by flingSpeed/100 pixels and then keeps 9/10 of the speed, zeroing it
    // once it falls below 100. A speed of 1000 therefore moves 10, 9, 8, 7, 6 pixels and so on.
    // When a clamp hits, the drawn offset is left to ease in below.
    if ((this.flingSpeed != 0) && (!this.dragging))
    {
      if (this.horizontal)
      {
        this.xPos += this.flingSpeed / 100;
        if (this.xPos < 0) {
          this.xPos = 0;
        } else if (this.xPos > this.maxX) {
          this.xPos = this.maxX;
        } else {
          this.xTarget = this.xPos;
        }
      }
      else
      {
        this.yPos += this.flingSpeed / 100;
        if (this.yPos < 0) {
          this.yPos = 0;
        } else if (this.yPos > this.maxY) {
          this.yPos = this.maxY;
        } else {
          this.yTarget = this.yPos;
        }
      }
      this.flingSpeed = (this.flingSpeed * 9 / 10);
      if ((this.flingSpeed < 100) && (this.flingSpeed > -100)) {
        this.flingSpeed = 0;
      }
    }
    // The gap times 4 is added to the remainder and 1/16 of the total is applied, which is a
    // quarter of the gap per tick with the low 4 bits carried over. A gap of 100 moves 25; the
    // next gap of 75 moves 18 and carries 12.
    if ((this.yTarget != this.yPos) && (!this.dragging))
    {
      this.yVelocity = (this.yPos - this.yTarget << 2);
      this.yAccel += this.yVelocity;
      this.yTarget += this.yAccel >> 4;
      this.yAccel &= 0xF;
    }
    if ((this.xTarget != this.xPos) && (!this.dragging))
    {
      this.xVelocity = (this.xPos - this.xTarget << 2);
      this.xAccel += this.xVelocity;
      this.xTarget += this.xAccel >> 4;
      this.xAccel &= 0xF;
    }
  }
  
  /**
   * The clip is one pixel shorter than the height given. Translation is reset to the origin first,
   * so the clip is set in screen coordinates, then yTarget shifts x and xTarget shifts y.
   */
  public final void applyClip(Graphics graphics, int x, int y, int width, int height)
  {
    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    graphics.setClip(x, y, width, height - 1);
    graphics.translate(-this.yTarget, -this.xTarget);
  }
  
  /**
   * Derives the limit for the active axis as count*cellSize minus the view extent, clamped at 0.
   * The extent is height when horizontal and width otherwise, so 10 cells of 24 in a 120-high
   * horizontal view give maxX 120. The other axis keeps its old limit.
   */
  public final void configure(int count, int cellSize, int x, int y, int width, int height, boolean horizontal, int columns)
  {
    this.viewX = x;
    this.viewY = y;
    this.cellSize = cellSize;
    this.viewW = width;
    this.viewH = height;
    this.horizontal = horizontal;
    this.columns = columns;
    if (horizontal) {
      this.maxX = (count * cellSize - height);
    } else {
      this.maxY = (count * cellSize - width);
    }
    if (this.maxX < 0) {
      this.maxX = 0;
    }
    if (this.maxY < 0) {
      this.maxY = 0;
    }
  }
  
  /**
   * Centers a pixel offset: the position is the offset minus half of (view extent minus one cell),
   * then clamped. Offset 96 with viewH 120 and cellSize 24 gives xPos 48, and tick eases the
   * drawing there.
   */
  public final void scrollTo(int offset)
  {
    if (this.horizontal)
    {
      this.xPos = (offset - (this.viewH - this.cellSize) / 2);
      if (this.xPos < 0) {
        this.xPos = 0;
      }
      if (this.xPos > this.maxX) {
        this.xPos = this.maxX;
      }
    }
    else
    {
      this.yPos = (offset - (this.viewW - this.cellSize) / 2);
      if (this.yPos < 0) {
        this.yPos = 0;
      }
      if (this.yPos > this.maxY) {
        this.yPos = this.maxY;
      }
    }
  }

  /**
   * Zeroes positions, offsets, remainders, limits and view size, but cell size, origin, axis and
   * drag state remain. Scrolling stays at 0 until configure runs again.
   */
  public final void reset() {
    this.yPos = this.xPos = this.yTarget = this.xTarget = this.yVelocity = this.xVelocity = this.yAccel = this.xAccel = this.maxY = this.maxX = this.viewW = this.viewH = 0;
  }
  
  /**
   * Logical scroll position in pixels, kept within 0..maxY.
   */
  private int yPos;
  public int xPos;
  /**
   * Drawn offset, eased toward yPos by tick and free to overshoot while dragging.
   */
  private int yTarget;
  public int xTarget;
  private int yVelocity;
  private int xVelocity;
  /**
   * The low 4 bits hold the carried 1/16 easing remainder between ticks.
   */
  private int yAccel;
  private int xAccel;
  private int viewX;
  private int viewY;
  public int maxX;
  private int viewW;
  private int viewH;
  private int maxY;
  public int cellSize;
  private int dragFrames;
  /**
   * Press coordinate, or -1000 once a tap or long press has used it.
   */
  private int lastTouch;
  /**
   * Pointer positions from the last three frames, newest first.
   */
  private int[] touchHistory = new int[3];
  public boolean dragging;
  private boolean flinging;
  /**
   * Hundredths of a pixel per tick; 1000 moves 10 pixels.
   */
  private int flingSpeed;
  /**
   * Picked cell index, or -1 when nothing is picked.
   */
  private int snapIndex;
  private int columns;
  private boolean horizontal = true;
  public boolean moved;
}
