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
		TrailEffect trail = this;
		trail.dx = trail.targetX - trail.x;
		trail.dy = trail.targetY - trail.y;
		// The returned angle is discarded.
		MathUtil.angle(trail.dx, trail.dy);
		// One trail point roughly every 30 pixels, at least two
		int count;
		// A Manhattan distance of 95 gives a count of 3. Anything under 60 is raised to 2.
		if ((count = (Math.abs(trail.dx) + Math.abs(trail.dy)) / 30) < 2) {
			count = 2;
		}
		trail.xs = new int[count];
		trail.ys = new int[count];
		for (int k = 0; k < count; k++) {
			// The points run from the start toward the target but stop short of it. The last point
			// is moved onto the target when the trail finishes.
			trail.xs[k] = trail.x + k * trail.dx / count;
			trail.ys[k] = trail.y + k * trail.dy / count;
		}
	}

	private static void drawPoint(int x, int y, int type) {
		BaseView point;
		EffectLayer.add(point = new BaseView(x, y, type));
	}

	public final void update() {
		// Step 0 draws nothing, so the first point, which is the start position, is never emitted.
		if (this.step >= 1) {
			drawPoint(this.xs[this.step] + 3, this.ys[this.step] + 15, 52);
			drawPoint(this.xs[this.step], this.ys[this.step], 51);
		}
		if (this.step < this.xs.length)
			this.step++;
		// After the last step, the index is clamped and the exact target is drawn. The damage text
		// appears only when damage is neither 0 nor 2000000.
		if (this.step >= this.xs.length) {
			this.step = this.xs.length - 1;
			this.xs[this.step] = this.targetX;
			this.ys[this.step] = this.targetY;
			drawPoint(this.xs[this.step] + 3, this.ys[this.step] + 15, 52);
			drawPoint(this.xs[this.step], this.ys[this.step], 51);
			this.finished = true;
			if (this.target != null)
				if (this.target.pendingDamage != 0 && this.target.pendingDamage != 2000000)
					AlertBox.gameScreen.showText((new StringBuffer("-")).append(this.target.pendingDamage)
						.toString(), 0, this.target.x,
						this.target.y + this.target.labelOffset - 15, 1, -2);
		}
	}
}
