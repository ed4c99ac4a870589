/*
 * Effect that travels in a straight line from a start point to a target, dropping a pair of dot
 * effects at one precomputed trail point per advance. At the last step it snaps to the exact
 * target, marks itself finished and, when the target creature holds a damage value other than 0
 * and 2000000, shows that damage as floating text above it.
 */
package unnamed;

public final class LinePathEffect extends Effect
{

    private int xs[];
    private int ys[];
    private int dx;
    private int dy;
    private int step;
    private int targetX;
    private int targetY;
    private Creature target;

    public LinePathEffect(int x1, int y1, int x2, int y2, Creature target)
    {
        this.target = target;
        x = x1;
        y = y1;
        targetX = x2;
        targetY = y2;
        dx = targetX - x;
        dy = targetY - y;
        // The angle is computed here, but its result is not stored.
        MathUtil.angle(dx, dy);
        // one trail point per 30 pixels of travel, at least two
        int length = (Math.abs(dx) + Math.abs(dy)) / 30;
        if(length < 2)
            length = 2;
        xs = new int[length];
        ys = new int[length];
        for(int i = 0; i < length; i++)
        {
            // Points are evenly spaced from the start: (0,0) to (90,0) gives length 3 and x values
            // 0, 30 and 60, and the endpoint itself is written only at the last step.
            xs[i] = x + (i * dx) / length;
            ys[i] = y + (i * dy) / length;
        }

    }

    private static void spawnDot(int x, int y, int anim)
    {
        EffectList.add(new Effect(x, y, anim));
    }

    public final void advance()
    {
        // Step 0 spawns nothing, so the start point never gets dots.
        if(step >= 1)
        {
            // Each point gets two dots: animation 52 shifted 3 right and 15 down, and animation 51
            // on the point itself.
            spawnDot(xs[step] + 3, ys[step] + 15, 52);
            spawnDot(xs[step], ys[step], 51);
        }
        if(step < xs.length)
            step++;
        if(step >= xs.length)
        {
            // Once step reaches the array length it is pinned to the last index, which is
            // overwritten with the exact target before the final dots.
            step = xs.length - 1;
            xs[step] = targetX;
            ys[step] = targetY;
            spawnDot(xs[step] + 3, ys[step] + 15, 52);
            spawnDot(xs[step], ys[step], 51);
            finished = true;
            if(target != null)
                if(target.damage != 0 && target.damage != 2000000)
                    GameMain.world.addFloatingText((new StringBuffer()).append("-").append(target.damage).toString(), 0, target.x, target.y + target.height - 15, 1, -2);
        }
    }
}
