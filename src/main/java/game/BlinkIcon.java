/*
 * Icon that draws its row of the shared icon strip on even frames only, so it blinks at half the
 * frame rate.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class BlinkIcon
extends Icon {
	public BlinkIcon(int x, int y, int row, int ignoredX, int ignoredY, int ignoredZ, boolean ignoredFlag, boolean ignoredOption) {
		// The trailing constructor arguments are dropped; the super call gets zeros and false.
		super(x, y, row, 0, 0, 0, false, false);
		this.x = x;
		this.y = y;
		this.row = row;
	}

	public final void paint(Graphics graphics) {
		if (GameMain.frameCount % 2 == 0) {
			// Row r is the 39x24 region at y = r * 24, and anchor 3 centres it on x, y.
			graphics.drawRegion(Resources.getIconStrip(), 0, this.row * 24, 39, 24, 0, this.x, this.y, 3);
		}
	}
}
