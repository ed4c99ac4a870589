package game2;

import javax.microedition.lcdui.Graphics;

public final class BlinkingSprite extends AnimatedSprite {
	/**
	 * Speed, delay and the two flags are ignored; the parent always gets zeros and false.
	 */
	public BlinkingSprite(int x, int y, int frame, int speedX, int speedY, int delay, boolean loop, boolean flip) {
		super(x, y, frame, 0, 0, 0, false, false);
		this.x = x;
		this.y = y;
		this.frame = frame;
	}
	public void paint(Graphics g) {
		// drawn only on every other tick, which makes it blink
		if (Dialog.tick % 2 == 0) {
			// Frames are stacked vertically in the marker image, 39 by 24 each, so frame 2 starts
			// at y 48.
			g.drawRegion(ImageLoader.getMarkerImage(), 0, frame * 24, 39, 24, 0, x, y, 3);
		}
	}
}
