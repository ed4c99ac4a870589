/*
 * Message banner that wraps its text to the screen width less 8 and slides in from the right,
 * halving its distance to the centre on each update. About six seconds after it first centres, it
 * removes itself from GameScreen.messages.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class ScrollingText {
	public String text;
	public String[] lines;
	private int centerX;
	private int textWidth;
	private long startTime;

	public ScrollingText(String text) {
		this.startTime = -1L;
		this.text = text;
		this.lines = Fonts.main.wrap(text, GameMain.screenWidth - 8);
		this.textWidth = Fonts.main.stringWidth(this.lines[0]);
		// The banner starts half its first line's width beyond the right edge, so it enters from
		// off screen.
		this.centerX = GameMain.screenWidth + this.textWidth / 2;
	}

	public final void paint(Graphics graphics) {
		int i = 0;
		while (i < this.lines.length) {
			// Lines are 13 apart and move down 18 when a top bar exists.
			Fonts.main.draw(graphics, this.lines[i], this.centerX, 1 + i * 13 + (GameMain.screen.topBar == null ? 0 : 18), 2);
			++i;
		}
	}

	public final void update() {
		if (this.centerX != GameMain.screenWidth / 2) {
			// A gap that halves to 0 would stall, so the banner snaps to the centre. For example,
			// a gap of -180 moves it 90; a gap of 1 halves to 0 and snaps.
			if (GameMain.screenWidth / 2 - this.centerX >> 1 == 0) {
				this.centerX = GameMain.screenWidth / 2;
			} else {
				this.centerX += GameMain.screenWidth / 2 - this.centerX >> 1;
			}
		}
		if (this.centerX == GameMain.screenWidth / 2) {
			if (this.startTime == -1) {
				// The deadline is counted in whole seconds: the first centred second plus 6.
				this.startTime = System.currentTimeMillis() / 1000 + 6;
			}
			if (this.startTime - System.currentTimeMillis() / 1000 <= 0) {
				GameScreen.messages.removeElement(this);
			}
		}
	}
}
