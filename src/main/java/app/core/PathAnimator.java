/*
 * Walks a straight path from a start point to an end point in fixed steps. Each update call drops
 * a pair of scene points at the current step. At the end it marks arrival and may float the
 * target's experience as negative text.
 */
package app.core;

public final class PathAnimator extends Point {
    public PathAnimator(int startX, int startY, int endX, int endY, Unit target) {
        this.target = null;
        this.target = target;
        this.x = startX;
        this.y = startY;
        this.endX = endX;
        this.endY = endY;
        this.dx = this.endX - this.x;
        this.dy = this.endY - this.y;
        MathUtil.normalize(this.dx, this.dy);

        // One step for about every 30 pixels of path, at least two
        int steps;
        // For a path from (0,0) to (90,60), 150/30 gives 5 steps: x is 0, 18, 36, 54, 72 and y is
        // 0, 12, 24, 36, 48. The exact end is written only when update reaches it.
        if ((steps = (Math.abs(this.dx) + Math.abs(this.dy)) / 30) < 2) {
            steps = 2;
        }

        this.xs = new int[steps];
        this.ys = new int[steps];

        for (int i = 0; i < steps; i++) {
            this.xs[i] = this.x + i * this.dx / steps;
            this.ys[i] = this.y + i * this.dy / steps;
        }
    }

    private static void addPoint(int x, int y, int kind) {
        SceneManager.add(new Point(x, y, kind));
    }

    public final void update() {
        // The first call only advances, so index 0 is never marked. With 5 steps, the fifth call
        // marks index 4, then overwrites that index with the end and marks it again.
        if (step >= 1) {
            addPoint(xs[step] + 3, ys[step] + 15, 52);
            addPoint(xs[step], ys[step], 51);
        }

        if (step < xs.length) {
            step++;
        }

        if (step >= xs.length) {
            step = xs.length - 1;
            xs[step] = endX;
            ys[step] = endY;
            addPoint(xs[step] + 3, ys[step] + 15, 52);
            addPoint(xs[step], ys[step], 51);
            arrived = true;

            // Experience values of 0 and 2000000 show no text.
            if (target != null && target.experience != 0 && target.experience != 2000000) {
                GameCanvas.engine.addFloatingText((new StringBuffer()).append("-").append(target.experience).toString(), 0, target.x, target.y + target.critRate - 15, 1, -2);
            }
        }
    }

    private int step;
    private int[] xs;
    private int[] ys;
    private int endX;
    private int endY;
    private int dx;
    private int dy;
    private Unit target;
}
