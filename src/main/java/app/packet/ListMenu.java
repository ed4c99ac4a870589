/*
 * Shows a popup list of MenuItem labels that show positions and sizes, that keys or the pointer
 * navigate, and that paint draws with eased scrolling. moveSelection, pickRandom and pointer drags
 * set scrollTarget and clamp it to 0..maxScroll, while paint moves scrollOffset toward it each
 * frame. Choosing an item runs centerKey's action, which is the same action as the left soft key.
 * show must run first, since input handling and painting read items.
 */
package app.packet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ListMenu extends Widget {
	public Vector items;
	/**
	 * Index of the highlighted item, or -1 while a pointer drag is scrolling the list.
	 */
	public int selected;
	public boolean visible;
	private int top;
	private int left;
	private int width;
	private int height;
	/**
	 * scrollOffset as it was when the drag began; dragging sets scrollTarget relative to it.
	 */
	private int savedScroll;
	private boolean dragStarted;
	private int slideY;
	private int scrollDelta;
	/**
	 * Keeps the fractional remainder of eased scrolling, in sixteenths, between paint calls.
	 */
	private int scrollVelocity;
	private int scrollTarget;
	private int scrollOffset;
	/**
	 * Four rows are visible, so the largest scroll is (items - 4) * lineHeight pixels, never below
	 * 0.
	 */
	private int maxScroll;

	public ListMenu() {
		this.savedScroll = 0;
		this.scrollOffset = 0;
		this.maxScroll = 0;
		this.leftKey = new MenuItem("Chọn", new SelectAction(this));
		this.centerKey = new MenuItem("", this.leftKey.action);
		this.rightKey = new MenuItem("Đóng", new CloseAction2(this));
	}

	/**
	 * Scrolls so the chosen item sits two rows below the top; with lineHeight 20, item 5 gives 100
	 * - 40 = 60 before clamping to maxScroll.
	 */
	public final void pickRandom() {
		if (this.items != null) {
			this.selected = GameClient.random.nextInt(this.items.size());
			this.scrollTarget = this.selected * Layout.lineHeight - (Layout.lineHeight << 1);
			if (this.scrollTarget < 0) {
				this.scrollTarget = 0;
			}

			if (this.scrollTarget > this.maxScroll) {
				this.scrollTarget = this.maxScroll;
			}

		}
	}

	public final void show(Vector items, int align) {
		// An empty vector leaves the menu unchanged.
		if (items.size() > 0) {
			this.items = items;
			this.width = 0;
			this.height = 0;

			int i;
			for (i = 0; i < items.size(); ++i) {
				MenuItem item = (MenuItem) items.elementAt(i);
				int textWidth;
				// Width becomes the widest bold label plus 10, with a minimum of 100.
				if ((textWidth = FontSet.boldFonts[0].stringWidth(item.label)) > this.width) {
					this.width = textWidth;
				}

				this.height += Layout.lineHeight;
			}

			this.width += 10;
			if (this.width < 100) {
				this.width = 100;
			}

			// At most four rows show, plus 4 pixels of padding; with lineHeight 20, three items
			// give 64 and six give 84.
			if (this.height > Layout.lineHeight << 2) {
				this.height = Layout.lineHeight << 2;
			}

			this.height += 4;
			// By default the menu sits 27 pixels above the bottom edge; align 0 places it left, 1
			// right, 2 fully centred, and any other value centres it horizontally.
			this.top = AlertBox.screenHeight - 27 - this.height;
			if (align == 0) {
				this.left = 2;
			} else if (align == 1) {
				this.left = AlertBox.screenWidth - this.width - 2;
			} else if (align == 2) {
				this.left = (AlertBox.screenWidth >> 1) - (this.width >> 1);
				this.top = AlertBox.screenHeight - this.height >> 1;
			} else {
				this.left = (AlertBox.screenWidth >> 1) - (this.width >> 1);
			}

			if (AlertBox.screenHeight < 200) {
				this.top += 10;
			}

			// Rows start drawing at slideY, which begins near the bottom of the screen and is
			// moved up to top by settleY.
			this.slideY = AlertBox.screenHeight - Layout.lineHeight;

			this.visible = true;
			this.selected = 0;
			this.maxScroll = (this.items.size() - 4) * Layout.lineHeight;
			if (this.maxScroll < 0) {
				this.maxScroll = 0;
			}

			this.selected = 0;
			this.scrollOffset = 0;
			this.scrollTarget = 0;
			if (AlertBox.centeredMenus) {
				AlertBox.onMenuOpened();
			}

		}
	}

	private void moveSelection(int delta) {
		this.selected += delta;
		if (this.selected < 0) {
			// Selection wraps around at both ends.
			this.selected = this.items.size() - 1;
		}

		if (this.selected > this.items.size() - 1) {
			this.selected = 0;
		}

		this.scrollTarget = this.selected * Layout.lineHeight - (Layout.lineHeight << 1);
		if (this.scrollTarget < 0) {
			this.scrollTarget = 0;
		}

		if (this.scrollTarget > this.maxScroll) {
			this.scrollTarget = this.maxScroll;
		}

	}

	public final void handleInput() {
		if (AlertBox.isKeyPressed(2)) {
			this.moveSelection(-1);
		} else if (AlertBox.isKeyPressed(8)) {
			this.moveSelection(1);
		}

		int index;
		if (AlertBox.pointerDown && AlertBox.isPointerIn(this.left, this.top, this.width, this.height)) {
			// At the start of a drag, the offset is saved and the animation snaps to its target,
			// so pointer rows line up with what is drawn.
			if (!this.dragStarted) {
				this.savedScroll = this.scrollOffset;
				this.dragStarted = true;
				this.scrollOffset = this.scrollTarget;
			}

			index = this.slideY + 2;
			// The row under the pointer is (scrollTarget + pointerY - slideY - 2) / lineHeight,
			// clamped; for example slideY 200, pointerY 245, scrollTarget 20 and lineHeight 20
			// give 63 / 20 = 3.
			if ((index = (this.scrollTarget + AlertBox.pointerY - index) / Layout.lineHeight) < 0) {
				index = 0;
			}

			if (index > this.items.size() - 1) {
				index = this.items.size() - 1;
			}

			this.selected = index;
			// Any vertical movement turns the press into a scroll and clears the selection.
			if (Math.abs(AlertBox.pointerStartY - AlertBox.pointerY) != 0) {
				this.scrollTarget = this.savedScroll + (AlertBox.pointerStartY - AlertBox.pointerY);
				if (this.scrollTarget < 0) {
					this.scrollTarget = 0;
				}

				if (this.scrollTarget > this.maxScroll) {
					this.scrollTarget = this.maxScroll;
				}

				this.selected = -1;
			}
		}

		if (AlertBox.pointerReleased) {
			this.dragStarted = false;
			if (AlertBox.isPointerIn(this.left, this.top, this.width, this.height)) {
				// Consumes the release so other handlers ignore it.
				AlertBox.pointerReleased = false;
				index = this.slideY + 2;
				if ((index = (this.scrollTarget + AlertBox.pointerY - index) / Layout.lineHeight) < 0) {
					index = 0;
				}

				if (index > this.items.size() - 1) {
					index = this.items.size() - 1;
				}

				// A release counts as a tap only if the pointer moved at most 10 pixels and
				// scrolling has settled; a tap selects the row and runs the center key's action.
				if (Math.abs(AlertBox.pointerStartY - AlertBox.pointerY) <= 10 && this.scrollOffset == this.scrollTarget) {
					this.selected = index;
					if (this.selected != -1 && this.centerKey != null) {
						this.centerKey.action.execute();
					}
				}
			}
		}

		super.updateSoftKeys();
	}

	public final void paint(Graphics g) {
		AlertBox.resetGraphics(g);
		if (this.scrollOffset != this.scrollTarget) {
			// Adds four times the gap to the velocity and applies a sixteenth of it, which is
			// about a quarter of the gap per frame. Example: a gap of 40 moves 10; the next gap of
			// 30 gives 120, moves 7 and keeps 8.
			this.scrollDelta = this.scrollTarget - this.scrollOffset << 2;
			this.scrollVelocity += this.scrollDelta;
			this.scrollOffset += this.scrollVelocity >> 4;
			this.scrollVelocity &= 15;
			if (this.scrollOffset < 0) {
				this.scrollOffset = 0;
			}

		}
		g.setColor(11908533);
		// Draws the border box first, then the row background starting at slideY.
		g.fillRect(this.left - 2, this.top - 2, this.width + 4, this.height + 5);
		g.setColor(2181450);
		g.fillRect(this.left, this.slideY, this.width, this.height);
		// Clips to the menu box and shifts the origin so rows draw at slideY + 2 and left + 5,
		// minus scrollOffset.
		g.setClip(this.left - 2, this.top, this.width + 5, this.height + 3);
		g.translate(this.left + 5, this.slideY + 2);

		for (int i = 0; i < this.items.size(); ++i) {
			FontSet font = FontSet.normal;
			if (this.selected != -1 && i == this.selected) {
				g.setColor(11495168);
				g.fillRect(-3, i * Layout.lineHeight - this.scrollOffset, this.width - 4, Layout.lineHeight);
				font = FontSet.boldFonts[0];
			}

			// With centeredMenus, labels use the alternate font at AlertBox.menuCenterX, and the
			// selected row is not bold.
			if (AlertBox.centeredMenus) {
				FontSet.alternate.drawString(g, ((MenuItem) this.items.elementAt(i)).label, AlertBox.menuCenterX,
						3 + i * Layout.lineHeight - this.scrollOffset, 2);
			} else {
				font.drawString(g, ((MenuItem) this.items.elementAt(i)).label, 0, 3 + i * Layout.lineHeight - this.scrollOffset,
						0);
			}
		}

		super.paintSoftKeys(g);
	}

	public final void settleY() {
		// Halves the remaining gap, moving at least 1 pixel.
		if (this.slideY > this.top) {
			int step;
			if ((step = this.slideY - this.top >> 1) < 1) {
				step = 1;
			}

			this.slideY -= step;
		}

		// The partial step above is overridden here, so slideY always ends at top.
		this.slideY = this.top;
	}
}
