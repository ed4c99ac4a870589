/*
 * Small image that waits zero or one update, then drifts sideways under gravity. Each time it
 * reaches its floor line it bounces back up with the current force, and the force is then cut to a
 * third. Once the force is 2 or less, the sprite stops and marks itself dead.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FlyingSprite
extends Entity {
	private int dx;
	private int vy;
	private int bounceForce;
	private int floorY;
	private int delay;
	private int[] xSpeeds = new int[]{-10, 12, 0};
	private int[] delays = new int[]{0, 1};

	public FlyingSprite(int x, int y) {
		this.x = x;
		this.y = y;
		// vy starts at 0, so the first movement is a fall.
		this.dx = GameMain.randomBetween(-1, 3);
		this.bounceForce = GameMain.randomBetween(5, 10);
		// The floor is y plus -10, 12 or 0, so it can lie above the starting point; in that case
		// the first move bounces at once.
		this.floorY = y + this.xSpeeds[Math.abs(GameMain.random.nextInt() % this.xSpeeds.length)];
		this.delay = this.delays[FixedMath.abs(GameMain.random.nextInt() % this.delays.length)];
	}

	public final void paint(Graphics graphics) {
		Image image;
		if ((image = Resources.getImage(60)) != null) {
			graphics.drawImage(image, this.x, this.y, 3);
		}
	}

	public final void update() {
		// With delay 0 the sprite moves on the first update; with delay 1 it moves on the second,
		// because movement starts only once delay is below 0.
		if (this.delay >= 0) {
			--this.delay;
		}
		if (this.delay < 0) {
			this.x += this.dx;
			this.y += this.vy;
			// Falling speed is capped at 10 or 11 per update.
			if (this.vy < 10) {
				this.vy += 2;
			}
			if (this.y >= this.floorY) {
				this.vy = -this.bounceForce;
				// For example, force 9 bounces at -9 and leaves 3; the next bounce is at -3 and
				// leaves 1, which ends the sprite.
				this.bounceForce /= 3;
			}
			if (this.bounceForce <= 2) {
				this.dx = 0;
				this.dead = true;
			}
		}
	}
}
