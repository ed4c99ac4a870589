/*
 * Moves a visual trail from a start point to a target point. The constructor precomputes evenly
 * spaced points along the line, and each update spawns two effect views, of types 51 and 52, at
 * the current point. At the last point the trail snaps to the exact target and marks itself
 * finished. If a unit was given, its pending damage is then shown as floating text.
 */
package app.packet;

public final class TrailEffect extends BaseView {
	private int[] xs;

	private int[] ys;

	private int dx;

	private int dy;

	private int step;

	private int targetX;

	private int targetY;

	private Unit target = null;

	public TrailEffect(int startX, int startY, int targetX, int targetY,
		Unit target) {
		this.target = target;
		this.x = startX;
		this.y = startY;
		this.targetX = targetX;
		this.targetY = targetY;
		this.dx = this.targetX - this.x;
		this.dy = this.targetY - this.y;
		MathUtil.angle(this.dx, this.dy);
		// One trail point roughly every 30 pixels, at least two
		int count;
		// For example, dx 90 and dy 60 give 150 / 30 = 5 points, at x offsets 0, 18, 36, 54 and
		// 72. The last slot is later overwritten with the exact target.
		if ((count = (Math.abs(this.dx) + Math.abs(this.dy)) / 30) < 2) {
			count = 2;
		}
		this.xs = new int[count];
		this.ys = new int[count];
		for (int k = 0; k < count; k++) {
			this.xs[k] = this.x + k * this.dx / count;
			this.ys[k] = this.y + k * this.dy / count;
		}
	}

	private static void drawPoint(int x, int y, int type) {
		EffectLayer.add(new BaseView(x, y, type));
	}

	public final void update() {
		// Step 0, the start point, is never drawn. Each later call draws the current point and
		// then advances.
		if (this.step >= 1) {
			drawPoint(this.xs[this.step] + 3, this.ys[this.step] + 15, 52);
			drawPoint(this.xs[this.step], this.ys[this.step], 51);
		}
		if (this.step < this.xs.length)
			this.step++;
		if (this.step >= this.xs.length) {
			this.step = this.xs.length - 1;
			this.xs[this.step] = this.targetX;
			this.ys[this.step] = this.targetY;
			drawPoint(this.xs[this.step] + 3, this.ys[this.step] + 15, 52);
			drawPoint(this.xs[this.step], this.ys[this.step], 51);
			this.finished = true;
			// A pending damage of 0 or 2000000 shows no text.
			if (this.target != null)
				if (this.target.pendingDamage != 0 && this.target.pendingDamage != 2000000)
					AlertBox.gameScreen.showText("-" + this.target.pendingDamage, 0, this.target.x,
						this.target.y + this.target.labelOffset - 15, 1, -2);
		}
	}
}
