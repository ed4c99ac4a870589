/*
 * Effect that lays points from its start toward an end point and spawns a pair of effects, types
 * 52 and 51, at one point per update. On the last step it pins the final point to the exact end,
 * spawns the pair there, marks itself finished and may show a damage number at the target.
 */
package game2;

public final class TrailEffect extends Effect {
    private int[] xs;
    private int[] ys;
    private int dx;
    private int dy;
    private int step;
    private int endX;
    private int endY;
    private Unit target;

    public TrailEffect(final int x, final int y, final int endX, final int endY, Unit target) {
        super();
        this.target = null;
        this.target = target;
        this.x = x;
        this.y = y;
        this.endX = endX;
        this.endY = endY;
        this.dx = this.endX - this.x;
        this.dy = this.endY - this.y;
        Geometry.normalize(this.dx, this.dy);
        // split the path into points roughly 30 pixels apart
        int steps;
        // Example: dx 90, dy 30 gives 4 points at x offsets 0, 22, 45 and 67; paths shorter than
        // 60 in total still get 2.
        if ((steps = (Math.abs(this.dx) + Math.abs(this.dy)) / 30) < 2) {
            steps = 2;
        }
        this.xs = new int[steps];
        this.ys = new int[steps];
        for (int i = 0; i < steps; ++i) {
            // The points stop short of the end point; the last one is replaced by the exact end
            // when the trail finishes.
            this.xs[i] = this.x + i * this.dx / steps;
            this.ys[i] = this.y + i * this.dy / steps;
        }
    }

    private static void spawn(final int x, final int y, final int type) {
        EffectList.add(new Effect(x, y, type));
    }

    @Override
    public final void update() {
        // The first update spawns nothing, so the start point gets no pair; with 4 points, updates
        // spawn at points 1, 2 and 3 and then at the end.
        if (this.step >= 1) {
            // The type 52 effect is placed 3 to the right of and 15 below the point, and type 51
            // on the point itself.
            spawn(this.xs[this.step] + 3, this.ys[this.step] + 15, 52);
            spawn(this.xs[this.step], this.ys[this.step], 51);
        }
        if (this.step < this.xs.length) {
            ++this.step;
        }
        if (this.step >= this.xs.length) {
            // Step is held at the last index so the array stays in range.
            this.step = this.xs.length - 1;
            this.xs[this.step] = this.endX;
            this.ys[this.step] = this.endY;
            spawn(this.xs[this.step] + 3, this.ys[this.step] + 15, 52);
            spawn(this.xs[this.step], this.ys[this.step], 51);
            this.finished = true;
            // No text for zero damage or for 2000000; otherwise "-damage" is shown at the target's
            // posX and at posY plus spriteHeight minus 15.
            if (this.target != null && this.target.damage != 0 && this.target.damage != 2000000) {
                Dialog.game.addText("-" + this.target.damage, 0, this.target.posX, this.target.posY + this.target.spriteHeight - 15, 1, -2);
            }
        }
    }
}
