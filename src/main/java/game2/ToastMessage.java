/*
 * A text message wrapped to the screen width less 8 pixels. Each update it slides in from beyond
 * the right edge by halving its distance to the centre. It paints each line centred at 13-pixel
 * spacing, 18 pixels lower when the world shows a top bar.
 */
package game2;

import javax.microedition.lcdui.Graphics;

public final class ToastMessage {
	public String text;
	public String[] lines;
	private int x, width;
	private long expireAt = -1;
	public ToastMessage(String text) {
		this.text = text;
		this.lines = Fonts.normal.wrap(text, Dialog.screenWidth - 8);
		// Only the first line's width sets the starting x.
		this.width = Fonts.normal.stringWidth(this.lines[0]);
		this.x = Dialog.screenWidth + this.width / 2;
	}
	public void paint(Graphics g) {
		for (int i = 0; i < this.lines.length; i++) {
			Fonts.normal.drawString(g, this.lines[i], this.x, 1 + i * 13 + (Dialog.world.topBar == null ? 0 : 18), 2);
		}
	}
	// slides in to the centre of the screen, then is removed after six seconds
	public void update() {
		if (this.x != Dialog.screenWidth / 2) {
			// Worked example: moving from 290 toward 120 gives 205, 162, 141, 130, 125, 122, 121,
			// then 120. A shift never turns a negative gap into 0, so the last pixel comes from
			// the -1 step.
			if ((Dialog.screenWidth / 2 - this.x >> 1) == 0) {
				this.x = Dialog.screenWidth / 2;
			} else {
				this.x += (Dialog.screenWidth / 2 - this.x >> 1); 
			}
		}
		if (this.x == Dialog.screenWidth / 2) {
			if (this.expireAt == -1) {
				// Both times are truncated to whole seconds, so removal comes 5 to 6 seconds after
				// arrival; arriving at 10.9 s sets 16 and removes the message at 16.0 s.
				this.expireAt = System.currentTimeMillis () / 1000 + 6;
			}
			if (this.expireAt - System.currentTimeMillis() / 1000 <= 0) {
				Game.toasts.removeElement(this);
			}
		}
	}
}
