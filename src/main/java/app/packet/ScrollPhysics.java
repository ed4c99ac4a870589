/*
 * Touch scrolling for a list or grid along one axis. updateTouch turns pointer presses, drags,
 * taps and long presses into a target offset and a selected index. updateScroll applies fling
 * momentum and eases the displayed offset toward the target. applyClip translates drawing by the
 * displayed offset. The target offsets are clamped to 0..max while dragging, while flinging and in
 * scrollTo, but the displayed offsets may overshoot during a drag and spring back afterwards.
 * setBounds supplies the region, item size, axis and limits that the other methods read.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class ScrollPhysics {
	/**
	 * Target horizontal offset in pixels, used when vertical is false. displayX eases toward it.
	 */
	private int scrollX;

	public int scrollOffset;

	/**
	 * Horizontal offset actually drawn. It can go below 0 or past maxX while dragging.
	 */
	private int displayX;

	public int displayOffset;

	/**
	 * Remaining distance to the target, scaled by 4, computed in each easing step.
	 */
	private int pullX;

	private int pullY;

	/**
	 * Easing accumulator in sixteenths of a pixel. Its whole part moves the displayed offset, and
	 * its low four bits carry over to the next frame.
	 */
	private int pullVelocityX;

	private int pullVelocityY;

	/**
	 * Screen position of the touch region's top-left corner, also the origin for turning pointer
	 * positions into item indexes.
	 */
	private int regionX;

	private int regionY;

	private int viewWidth;

	private int viewHeight;

	/**
	 * Largest horizontal target offset, equal to content length minus view width and never below 0
	 * after setBounds.
	 */
	private int maxX;

	public int maxOffset;

	/**
	 * Frames the pointer has been held in the current drag. Past 5 with no movement, the press
	 * counts as a long press.
	 */
	private int touchCount;

	/**
	 * Pointer coordinate at the press. It is set to -1000 after a selection, so the equality test
	 * with a pointer position stops matching for the rest of the touch.
	 */
	private int touchStart;

	/**
	 * Last three pointer positions along the scroll axis, newest first. They give the per-frame
	 * delta and the fling estimate.
	 */
	private int[] history = new int[3];

	public boolean dragging;

	/**
	 * True when a press interrupted a running fling. Such a press never selects, taps or starts a
	 * new fling.
	 */
	private boolean flinging;

	/**
	 * Momentum in hundredths of a pixel per frame. A release sets it to ±1000 or 0, and
	 * updateScroll decays it.
	 */
	private int flingVelocity;

	/**
	 * Item under a tap or long press, or -1. It is reset to -1 as soon as the pointer moves.
	 */
	private int selectedIndex;

	public int itemSize;

	/**
	 * Above 1, vertical hit-testing splits the region into rows and columns of itemSize.
	 */
	private int columns;

	private boolean vertical;

	/**
	 * Set by updateScroll on a click inside the region. Nothing in this class, including reset,
	 * clears it.
	 */
	public boolean tapped;

	public ScrollPhysics() {
		vertical = true;
	}

	/**
	 * Zeros the positions, easing state, limits and view size. The region origin, item size, axis,
	 * fling, drag and selection state are kept.
	 */
	public final void reset() {
		this.scrollX = 0;
		this.scrollOffset = 0;
		this.displayX = 0;
		this.displayOffset = 0;
		this.pullX = 0;
		this.pullY = 0;
		this.pullVelocityX = 0;
		this.pullVelocityY = 0;
		this.maxX = 0;
		this.maxOffset = 0;
		this.viewWidth = 0;
		this.viewHeight = 0;
	}

	public final void applyClip(Graphics g, int x, int y, int w, int h) {
		// The existing translation is undone first, so the clip is set in screen coordinates and
		// the scroll translation replaces it rather than adding to it.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		// Using h - 1 leaves the bottom pixel row of the given area outside the clip.
		g.setClip(x, y, w, h - 1);
		// displayX and displayOffset are the eased positions, and drawing follows those rather
		// than the target positions.
		g.translate(-this.displayX, -this.displayOffset);
	}

	/**
	 * Reads the shared pointer state in AlertBox and returns the selection, whether this call
	 * produced a click, and whether a drag is active. A press inside the region starts a drag, and
	 * movement shifts both the target and displayed offsets. On release the code chooses between a
	 * tap, a long-press click, a snap-back and a fling.
	 */
	public final TouchResult updateTouch() {
		if (vertical) {
			int left = this.regionX;
			int top = this.regionY;
			int width = this.viewWidth;
			int height = this.viewHeight;
			if (AlertBox.pointerDown) {
				if (!this.dragging &&
					AlertBox.isPointerIn(left, top, width, height)) {
					// Filling the history with the press position makes the first deltas and the
					// fling estimate start from zero.
					for (int k = 0; k < this.history.length; k++)
						this.history[k] = AlertBox.pointerY;
					this.touchStart = AlertBox.pointerY;
					this.dragging = true;
					this.selectedIndex = -1;
					this.flinging = (this.flingVelocity != 0);
					this.flingVelocity = 0;
				} else if (this.dragging) {
					this.touchCount++;
					// Holding still long enough selects the item under the pointer
					if (this.touchCount > 5 &&
						this.touchStart == AlertBox.pointerY && !this.flinging) {
						this.touchStart = -1000;
						if (this.columns > 1) {
							// For example, with scrollOffset 40, pointerY 100, top 20 and itemSize
							// 30, the row is (40 + 100 − 20) / 30 = 4. With 3 columns and col 1,
							// the index is 13.
							int row = (this.scrollOffset + AlertBox.pointerY - top) /
								this.itemSize;
							int col = (this.scrollX + AlertBox.pointerX - left) / this.itemSize;
							this.selectedIndex = row * this.columns + col;
						} else {
							this.selectedIndex = (this.scrollOffset + AlertBox.pointerY - top) /
								this.itemSize;
						}
					}
					int i;
					// i is this frame's movement. Any movement cancels a pending long-press
					// selection.
					if ((i = AlertBox.pointerY - this.history[0]) != 0 &&
						this.selectedIndex != -1)
						this.selectedIndex = -1;
					for (int k = this.history.length - 1; k > 0; k--)
						this.history[k] = this.history[k - 1];
					this.history[0] = AlertBox.pointerY;
					// Only the target is clamped. The displayed offset keeps the raw drag, so the
					// list can be pulled past an end and eased back after release.
					this.scrollOffset -= i;
					if (this.scrollOffset < 0)
						this.scrollOffset = 0;
					if (this.scrollOffset > this.maxOffset)
						this.scrollOffset = this.maxOffset;
					// Dragging past either end moves at half speed
					if (this.displayOffset < 0 ||
						this.displayOffset > this.maxOffset)
						i /= 2;
					this.displayOffset -= i;
				}
			}
			boolean clicked = false;
			if (AlertBox.pointerReleased &&
				this.dragging) {
				int j = AlertBox.pointerY - this.history[0];
				AlertBox.pointerReleased = false;
				// A tap needs a last-frame move under 20 and a release within 20 pixels of the
				// press, for example a press at 100 and a release at 112. It snaps the target to
				// the displayed offset and selects under the pointer. After a long press,
				// touchStart is -1000, so this test fails and the next branch reports the
				// long-press selection instead.
				if ((Math.abs(j) < 20 && 
					Math.abs(AlertBox.pointerY - this.touchStart)
					< 20) && !this.flinging) {
					this.flingVelocity = 0;
					this.scrollOffset = this.displayOffset;
					this.touchStart = -1000;
					if (this.columns > 1) {
						int row = (this.scrollOffset + AlertBox.pointerY - top) /
							this.itemSize;
						int col = (this.scrollX + AlertBox.pointerX - left) / this.itemSize;
						this.selectedIndex = row * this.columns + col;
					} else {
						this.selectedIndex =
							(this.scrollOffset + AlertBox.pointerY - top) /
							this.itemSize;
					}
					this.touchCount = 0;
					clicked = true;
				} else if (this.selectedIndex != -1 && this.touchCount > 5) {
					this.touchCount = 0;
					clicked = true;
				} else if (this.selectedIndex == -1 && !this.flinging) {
					// A release with nothing selected snaps an overshooting target back to the
					// nearest end, which updateScroll then eases toward. Otherwise it may start a
					// fling.
					if (this.displayOffset < 0) {
						this.scrollOffset = 0;
					} else if (this.displayOffset > this.maxOffset) {
						this.scrollOffset = this.maxOffset;
					} else {
						// The sum telescopes to pointerY − history[2], the movement over the last
						// few frames. Only moves beyond 10 pixels fling, always at 10 pixels per
						// frame. For example, a move of −25 clamps to −10 and gives a
						// flingVelocity of +1000, scrolling further down the content.
						int i = AlertBox.pointerY - this.history[0] +
							(this.history[0] - this.history[1]) +
							(this.history[1] - this.history[2]);
						if (i > 10) {
							i = 10;
						} else if (i < -10) {
							i = -10;
						} else
							i = 0;
						this.flingVelocity = -i * 100;
					}
				}
				this.dragging = false;
				this.touchCount = 0;
				AlertBox.pointerReleased = false;
			}
			TouchResult result = new TouchResult();
			result.index = this.selectedIndex;
			result.clicked = clicked;
			result.dragging = this.dragging;
			return result;
		}
		// This horizontal branch mirrors the vertical one using pointerX, scrollX and
		// displayX, with a single column.
		int left = this.regionX;
		int top = this.regionY;
		int width = this.viewWidth;
		int height = this.viewHeight;
		if (AlertBox.pointerDown) {
			if (!this.dragging &&
				AlertBox.isPointerIn(left, top, width, height)) {
				for (int k = 0; k < this.history.length; k++)
					this.history[k] = AlertBox.pointerX;
				this.touchStart = AlertBox.pointerX;
				this.dragging = true;
				this.selectedIndex = -1;
				this.flinging = (this.flingVelocity != 0);
				this.flingVelocity = 0;
			} else if (this.dragging) {
				this.touchCount++;
				if (this.touchCount > 5 &&
					this.touchStart == AlertBox.pointerX && !this.flinging) {
					this.touchStart = -1000;
					this.selectedIndex = (this.scrollX + AlertBox.pointerX - left) / this.itemSize;
				}
				int i;
				if ((i = AlertBox.pointerX - this.history[0]) != 0 &&
					this.selectedIndex != -1)
					this.selectedIndex = -1;
				for (int k = this.history.length - 1; k > 0; k--)
					this.history[k] = this.history[k - 1];
				this.history[0] = AlertBox.pointerX;
				this.scrollX -= i;
				if (this.scrollX < 0)
					this.scrollX = 0;
				if (this.scrollX > this.maxX)
					this.scrollX = this.maxX;
				if (this.displayX < 0 ||
					this.displayX > this.maxX)
					i /= 2;
				this.displayX -= i;
			}
		}
		boolean clicked = false;
		if (AlertBox.pointerReleased &&
			this.dragging) {
			int j = AlertBox.pointerX - this.history[0];
			AlertBox.pointerReleased = false;
			if ((Math.abs(j) < 20 && 
				Math.abs(AlertBox.pointerX - this.touchStart)
				< 20) && !this.flinging) {
				this.flingVelocity = 0;
				this.scrollX = this.displayX;
				this.touchStart = -1000;
				this.selectedIndex = (this.scrollX + AlertBox.pointerX - left) / this.itemSize;
				this.touchCount = 0;
				clicked = true;
			} else if (this.selectedIndex != -1 && this.touchCount > 5) {
				this.touchCount = 0;
				clicked = true;
			} else if (this.selectedIndex == -1 && !this.flinging) {
				if (this.displayX < 0) {
					this.scrollX = 0;
				} else if (this.displayX > this.maxX) {
					this.scrollX = this.maxX;
				} else {
					int i = AlertBox.pointerX - this.history[0] +
						(this.history[0] - this.history[1]) +
						(this.history[1] - this.history[2]);
					if (i > 10) {
						i = 10;
					} else if (i < -10) {
						i = -10;
					} else
						i = 0;
					this.flingVelocity = -i * 100;
				}
			}
			this.dragging = false;
			this.touchCount = 0;
			AlertBox.pointerReleased = false;
		}
		TouchResult result = new TouchResult();
		result.index = this.selectedIndex;
		result.clicked = clicked;
		result.dragging = this.dragging;
		return result;
	}

	/**
	 * Runs one frame of motion. It records a click inside the region, applies fling momentum to
	 * the target, then eases each displayed offset toward its target. Positions are left alone
	 * while a drag is active.
	 */
	public final void updateScroll() {
		if (AlertBox.isPointerIn(this.regionX, this.regionY,
			this.viewWidth, this.viewHeight) && AlertBox.isClicked() &&
			!this.tapped)
			this.tapped = true;
		if (this.flingVelocity != 0 && !this.dragging) {
			if (this.vertical) {
				// flingVelocity is in hundredths, so 1000 moves 10 pixels. When the target hits an
				// end it is clamped and the displayed offset is left to the easing step, while the
				// fling keeps decaying.
				this.scrollOffset += this.flingVelocity / 100;
				if (this.scrollOffset < 0) {
					this.scrollOffset = 0;
				} else if (this.scrollOffset > this.maxOffset) {
					this.scrollOffset = this.maxOffset;
				} else
					this.displayOffset = this.scrollOffset;
			} else {
				this.scrollX += this.flingVelocity / 100;
				if (this.scrollX < 0) {
					this.scrollX = 0;
				} else if (this.scrollX > this.maxX) {
					this.scrollX = this.maxX;
				} else
					this.displayX = this.scrollX;
			}
			// Decays by a tenth per frame with integer division, for example 1000, 900, 810, 729,
			// 656, and stops once it is under 100 either way.
			this.flingVelocity = this.flingVelocity * 9 / 10;
			if (this.flingVelocity < 100 && this.flingVelocity > -100)
				this.flingVelocity = 0;
		}
		// Ease the displayed position toward the scroll target (fixed point, 4 fraction bits)
		if (this.displayX != this.scrollX && !this.dragging) {
			// Adds four times the gap to the sixteenths accumulator and moves by its whole part,
			// about a quarter of the gap per frame. For example, a gap of 40 gives 160, a move of
			// 10 and a carry of 0. For negative gaps, >> rounds down and & 0xF keeps the matching
			// non-negative remainder.
			this.pullX = this.scrollX - this.displayX << 2;
			this.pullVelocityX += this.pullX;
			this.displayX += this.pullVelocityX >> 4;
			this.pullVelocityX &= 0xF;
		}
		if (this.displayOffset != this.scrollOffset && !this.dragging) {
			this.pullY = this.scrollOffset - this.displayOffset << 2;
			this.pullVelocityY += this.pullY;
			this.displayOffset += this.pullVelocityY >> 4;
			this.pullVelocityY &= 0xF;
		}
	}

	/**
	 * Stores the hit region, item size, axis and column count, then derives the chosen axis's
	 * limit as count × itemSize minus the view length, floored at 0. For example, 10 items of 30
	 * in a 200-high view give a maxOffset of 100. The other axis's limit is only floored, not
	 * recomputed.
	 */
	public final void setBounds(int count, int itemSize,
		int x, int y, int w, int h, boolean vertical, int columns) {
		this.regionX = x;
		this.regionY = y;
		this.itemSize = itemSize;
		this.viewWidth = w;
		this.viewHeight = h;
		this.vertical = vertical;
		this.columns = columns;
		if (vertical) {
			this.maxOffset = count * itemSize - h;
		} else
			this.maxX = count * itemSize - w;
		if (this.maxOffset < 0)
			this.maxOffset = 0;
		if (this.maxX < 0)
			this.maxX = 0;
	}

	/**
	 * Moves the target so pos sits centred in the view, then clamps it to 0..max. For example, pos
	 * 300 with viewHeight 200 and itemSize 30 gives 300 − 85 = 215. Only the target changes, and
	 * updateScroll eases the display there.
	 */
	public final void scrollTo(int pos) {
		if (vertical) {
			this.scrollOffset = pos - (viewHeight - itemSize) / 2;
			if (this.scrollOffset < 0)
				this.scrollOffset = 0;
			if (this.scrollOffset > this.maxOffset) {
				this.scrollOffset = this.maxOffset;
			}
			return;
		}
		this.scrollX = pos - (viewWidth - itemSize) / 2;
		if (this.scrollX < 0)
			this.scrollX = 0;
		if (this.scrollX > this.maxX)
			this.scrollX = this.maxX;
	}
}
