/*
 * Shows a popup list of MenuItem labels with choose and close soft keys; the selection moves with
 * key codes 2 and 8 or by pointer drag and tap. setItems sizes and places the box and resets
 * scrolling. handleInput changes selected and the target scrollOffset. paintMenu eases the drawn
 * displayOffset toward that target each frame and draws the rows from barY down. Tapping a row
 * runs the choose action.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScrollListMenu extends ComponentBase {
	public boolean active;
	public Vector items;
	public int selected;
	/**
	 * displayOffset is the scroll drawn now; scrollOffset is the target it eases toward.
	 */
	private int displayOffset = 0;
	private int maxScroll = 0;
	private int width;
	private int height;
	private int x;
	private int y;
	private int barY;
	private int savedScroll = 0;
	private boolean dragging;
	private int scrollStep;
	private int velocity;
	private int scrollOffset;

	public ScrollListMenu() {
		this.leftKey = new MenuItem("Chọn", new ChooseAction(this));
		// The center key shares the choose action, and a pointer tap runs that action.
		this.centerKey = new MenuItem("", this.leftKey.action);
		this.rightKey = new MenuItem("Đóng", new CloseAction(this));
	}

	public final void randomizeSelection() {
		if (this.items != null) {
			this.selected = EffectFactory.random.nextInt(this.items.size());
			// Keeps the selected row two rows below the top, clamped to the range 0 to maxScroll.
			this.scrollOffset = this.selected * Screen.rowHeight - (Screen.rowHeight << 1);
			if (this.scrollOffset < 0) {
				this.scrollOffset = 0;
			}
			if (this.scrollOffset > this.maxScroll) {
				this.scrollOffset = this.maxScroll;
			}
		}
	}

	public final void setItems(Vector items, int position) {
		if (items.size() <= 0) {
			return;
		}
		this.items = items;
		this.width = 0;
		this.height = 0;
		for (int i = 0; i < items.size(); i++) {
			MenuItem item = (MenuItem) items.elementAt(i);
			int itemWidth = FontSet.fonts[0].width(item.label);
			if (itemWidth > this.width) {
				this.width = itemWidth;
			}
			this.height += Screen.rowHeight;
		}
		this.width += 10;
		if (this.width < 100) {
			this.width = 100;
		}
		// At most four rows are visible. For example, rowHeight 20 with six items gives 120, which
		// is capped to 80 and then becomes 84 with the margin.
		if (this.height > Screen.rowHeight << 2) {
			this.height = Screen.rowHeight << 2;
		}
		this.height += 4;
		// The box sits 27 pixels above the screen bottom. Position 0 is left, 1 is right, 2 is
		// centered both ways, and any other value is centered horizontally.
		this.y = GameState.screenHeight - 27 - this.height;
		if (position == 0) {
			this.x = 2;
		} else if (position == 1) {
			this.x = GameState.screenWidth - this.width - 2;
		} else if (position == 2) {
			this.x = (GameState.screenWidth >> 1) - (this.width >> 1);
			this.y = GameState.screenHeight - this.height >> 1;
		} else {
			this.x = (GameState.screenWidth >> 1) - (this.width >> 1);
		}
		if (GameState.screenHeight < 200) {
			this.y += 10;
		}
		// barY, the top of the list, starts one row above the screen bottom; settleScroll moves it
		// to y.
		this.barY = GameState.screenHeight - Screen.rowHeight;
		this.active = true;
		this.selected = 0;
		// With six items at rowHeight 20 the scroll range is 40; four items or fewer give 0.
		this.maxScroll = (this.items.size() - 4) * Screen.rowHeight;
		if (this.maxScroll < 0) {
			this.maxScroll = 0;
		}
		this.selected = 0;
		this.displayOffset = 0;
		this.scrollOffset = 0;
		if (GameState.colored) {
			GameState.resetInput();
		}
	}

	/**
	 * Wraps past either end, then sets the target so the selected row is the third one shown. For
	 * example, row 5 at rowHeight 20 gives 60, which is clamped to a maxScroll of 40.
	 */
	private void moveSelection(int delta) {
		this.selected += delta;
		if (this.selected < 0) {
			this.selected = this.items.size() - 1;
		}
		if (this.selected > this.items.size() - 1) {
			this.selected = 0;
		}
		this.scrollOffset = this.selected * Screen.rowHeight - (Screen.rowHeight << 1);
		if (this.scrollOffset < 0) {
			this.scrollOffset = 0;
		}
		if (this.scrollOffset > this.maxScroll) {
			this.scrollOffset = this.maxScroll;
		}
	}

	public final void handleInput() {
		if (GameState.isKeyPressed(2)) {
			moveSelection(-1);
		} else if (GameState.isKeyPressed(8)) {
			moveSelection(1);
		}
		if (GameState.pointerHeld && GameState.contains(this.x, this.y, this.width, this.height)) {
			// On the first held frame it saves the drawn offset for the drag, then snaps the drawn
			// offset to the target.
			if (!this.dragging) {
				this.savedScroll = this.displayOffset;
				this.dragging = true;
				this.displayOffset = this.scrollOffset;
			}
			int topY = this.barY + 2;
			// For example, scrollOffset 40 with the pointer 25 below topY at rowHeight 20 gives
			// row 3.
			int index = (this.scrollOffset + GameState.pointerY - topY) / Screen.rowHeight;
			if (index < 0) {
				index = 0;
			}
			if (index > this.items.size() - 1) {
				index = this.items.size() - 1;
			}
			this.selected = index;
			// any vertical drag scrolls the list and clears the selection
			if (Math.abs(GameState.pointerStartY - GameState.pointerY) != 0) {
				this.scrollOffset = this.savedScroll + (GameState.pointerStartY - GameState.pointerY);
				if (this.scrollOffset < 0) {
					this.scrollOffset = 0;
				}
				if (this.scrollOffset > this.maxScroll) {
					this.scrollOffset = this.maxScroll;
				}
				this.selected = -1;
			}
		}
		if (GameState.pointerReleased) {
			this.dragging = false;
			if (GameState.contains(this.x, this.y, this.width, this.height)) {
				// Clears the release flag so later handlers do not also act on this release.
				GameState.pointerReleased = false;
				int topY = this.barY + 2;
				int index = (this.scrollOffset + GameState.pointerY - topY) / Screen.rowHeight;
				if (index < 0) {
					index = 0;
				}
				if (index > this.items.size() - 1) {
					index = this.items.size() - 1;
				}
				// A tap counts only if the pointer moved 10 pixels or less and the scrolling has
				// settled.
				if (Math.abs(GameState.pointerStartY - GameState.pointerY) <= 10
						&& this.displayOffset == this.scrollOffset) {
					this.selected = index;
					if (this.selected != -1 && this.centerKey != null) {
						this.centerKey.action.execute();
					}
				}
			}
		}
		super.updateBase();
	}

	public final void paintMenu(Graphics g) {
		GameState.paint(g);
		// ease the displayed offset towards the target scroll offset
		if (this.displayOffset != this.scrollOffset) {
			// Velocity gains four times the remaining gap, the offset moves by velocity / 16, and
			// the low 4 bits carry over. For example, a gap of 40 moves 10, then a gap of 30 moves
			// 7 and carries 8.
			this.scrollStep = this.scrollOffset - this.displayOffset << 2;
			this.velocity += this.scrollStep;
			this.displayOffset += this.velocity >> 4;
			this.velocity &= 0xf;
			if (this.displayOffset < 0) {
				this.displayOffset = 0;
			}
		}
		g.setColor(11908533);
		g.fillRect(this.x - 2, this.y - 2, this.width + 4, this.height + 5);
		g.setColor(0x21494A);
		g.fillRect(this.x, this.barY, this.width, this.height);
		g.setClip(this.x - 2, this.y, this.width + 5, this.height + 3);
		// Rows are drawn relative to the list top, shifted up by displayOffset.
		g.translate(this.x + 5, this.barY + 2);
		for (int i = 0; i < this.items.size(); i++) {
			FontSet font = FontSet.normal;
			if (this.selected != -1 && i == this.selected) {
				g.setColor(0xAF6700);
				g.fillRect(-3, i * Screen.rowHeight - this.displayOffset, this.width - 4, Screen.rowHeight);
				font = FontSet.fonts[0];
			}
			if (GameState.colored) {
				FontSet.colored.draw(g, ((MenuItem) this.items.elementAt(i)).label, GameState.textColor,
						3 + i * Screen.rowHeight - this.displayOffset, 2);
			} else {
				font.draw(g, ((MenuItem) this.items.elementAt(i)).label, 0,
						3 + i * Screen.rowHeight - this.displayOffset, 0);
			}
		}
		super.paint(g);
	}

	public final void settleScroll() {
		if (this.barY > this.y) {
			int delta = this.barY - this.y >> 1;
			if (delta < 1) {
				delta = 1;
			}
			this.barY -= delta;
		}
		// Leaves the list top at the box top y.
		this.barY = this.y;
	}
}
