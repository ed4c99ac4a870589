/*
 * Shows wrapped text in a titled panel that scrolls smoothly by key presses. show wraps the text
 * and sets the scroll limit, update turns key states into a target offset and eases toward it each
 * frame, and paint draws only the rows in view. The scroll state is static, so all uses share it
 * until clears resets it along with the singleton.
 */
package game2;

import javax.microedition.lcdui.Graphics;

public final class ScrollListScreen extends BaseScreen {

	private int screenX = 50;

	private int screenY = 20;

	private int viewWidth;

	private int viewHeight;

	private String[] items;

	private String title;

	private static ScrollListScreen instance;

	public static ScrollListScreen getInstance() {
		return instance != null ? instance : (instance = new ScrollListScreen());
	}

	private static int scrollTarget = 0;

	private static int scrollPos = 0;

	private static int scrollVel = 0;

	private static int scrollDelta = 0;

	private static int maxScroll = 0;

	private static int cursor = 0;

	private static int visibleRows = 0;

	static {
		Static.regClass(57);
		cinitclone();
	}

	public static void cinitclone() {
		cursor = 0;
		visibleRows = 0;
	}

	public ScrollListScreen() {
		// The panel is inset 50 pixels on each side and 20 from the top.
		this.viewWidth = Dialog.screenWidth - 100;
		this.viewHeight = Dialog.screenHeight - 40 - Scene.toolbarHeight;
		leftSoftKey = new MenuItem("\u0110\u00f3ng", new CloseAction(this));
		// Half the text area's height in 14-pixel rows: with viewHeight 200 this is (170 / 2) / 14
		// = 6.
		visibleRows = (viewHeight - 30) / 2 / 14;
	}

	public final void show(String text, String title) {
		this.items = TextUtil.wrapping.wrap(text, this.viewWidth - 15);
		this.title = title;
		// Rows are 14 pixels; with 20 rows and viewHeight 200 the limit is 280 - 175 + 15 = 120.
		// Short text gives a negative value, clamped to 0 below.
		maxScroll = this.items.length * 14 - (this.viewHeight - 25) + 15;
		if (maxScroll < 0) {
			maxScroll = 0;
		}

		scrollTarget = 0;
		scrollPos = 0;
		// The cursor starts at its lowest allowed value, so the first target is 0.
		cursor = visibleRows;
		Dialog.activeScreen = this;
	}

	public final void paint(Graphics g) {
		Dialog.drawFrame(g);
		ImageLoader.drawPanel(g, this.screenX, this.screenY, this.viewWidth, this.viewHeight);
		TextUtil.centered.drawText(g, this.title, this.screenX + this.viewWidth / 2, this.screenY + 2, 2);
		g.translate(this.screenX, this.screenY + 25);
		g.setClip(0, 0, this.viewWidth, this.viewHeight - 30);
		// Shifting by the scroll offset lets rows be drawn at fixed positions while the clip hides
		// what lies outside the view.
		g.translate(0, -scrollPos);
		int firstRow = scrollPos / 14;
		// Only rows from the one at the top of the view to one row past the view's height are
		// drawn.
		int endRow = firstRow + this.viewHeight / 14 + 1;
		if (endRow >= this.items.length) {
			endRow = this.items.length;
		}

		int i = firstRow;
		while (i < endRow) {
			TextUtil.wrapping.drawText(g, this.items[i], 5 + 2, 5 + i * 14, 0);
			++i;
		}

		super.paint(g);
	}

	public final void update() {
		boolean changed = false;
		// Key 2 moves the cursor back, never below visibleRows; key 8 moves it on only while the
		// view can still scroll.
		if (Dialog.keyStates[2]) {
			--cursor;
			if (cursor < visibleRows) {
				cursor = visibleRows;
			}

			changed = true;
		} else if (Dialog.keyStates[8]) {
			changed = true;
			if (scrollPos < maxScroll) {
				++cursor;
			}

			if (cursor > this.items.length - visibleRows + 1) {
				cursor = this.items.length - visibleRows + 1;
			}
		}

		if (changed) {
			// The target puts the cursor row near the middle of the view: cursor 6 with viewHeight
			// 200 gives 84 - 87 = -3, clamped to 0.
			scrollTarget = cursor * 14 - (this.viewHeight - 25) / 2;
			if (scrollTarget < 0) {
				scrollTarget = 0;
			}

			if (scrollTarget > maxScroll) {
				scrollTarget = maxScroll;
			}
		}

		// Eased scrolling: velocity accumulates in 1/16 pixel steps
		if (scrollPos != scrollTarget) {
			scrollDelta = scrollTarget - scrollPos;
			scrollDelta <<= 2;
			scrollVel += scrollDelta;
			// Each frame moves about a quarter of the gap: target 120 from 0 gives 480 >> 4 = 30
			// pixels; the low four bits are kept as a fraction for the next frame.
			scrollPos += scrollVel >> 4;
			scrollVel &= 15;
		}

		super.tick();
	}

	public static void clears() {
		instance = null;
		scrollTarget = 0;
		scrollPos = 0;
		scrollVel = 0;
		scrollDelta = 0;
		maxScroll = 0;
		cursor = 0;
		visibleRows = 0;
	}
}
