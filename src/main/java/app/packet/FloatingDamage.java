package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * Floating labels (a damage, a status name) in colour `color`. Given a target, they first fly from
 * x, y to over it, where, with `hit`, it takes its pending damage; then they drift by speedX,
 * speedY a frame for 20 frames.
 */
public final class FloatingDamage extends BaseView {
    /**
     * Indexed by color: 0 red, 1 white, 2 yellow, 3 blue, 4 green; any other index throws.
     */
    private static final int[] COLORS = {0xFF3030, 0xFFFFFF, 0xFFFF00, 0x40A0FF, 0x40FF40};
    public String[] labels = new String[2];
    public int speedX;
    public int speedY = -2;
    private int color;
    private int age;
    private Unit target;
    private boolean hit;

    public FloatingDamage(int x, int y, Unit target, int color, boolean hit) {
        super(x, y, 0);
        this.color = color;
        this.target = target;
        this.hit = hit;
    }

    public void update() {
        if (target != null) {
            // Halves the gap each frame. Halving a 1 pixel gap gives 0, so the check below accepts
            // arrival within one pixel.
            x += (target.x - x) / 2;
            y += (target.y - 15 - y) / 2;
            if (Math.abs(target.x - x) <= 1 && Math.abs(target.y - 15 - y) <= 1) {
                if (hit) {
                    target.applyHit();
                }
                // Clearing the target switches to the drift phase, so the hit is applied only
                // once.
                target = null;
            }
            return;
        }
        x += speedX;
        y += speedY;
        // The 20 frames of drift count only after the label has arrived.
        if (++age >= 20) {
            finished = true;
        }
    }

    public void draw(Graphics g) {
        g.setColor(COLORS[color]);
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] != null) {
                // Each later label stacks 12 pixels higher than the one before.
                g.drawString(labels[i], x, y - 12 * i, Graphics.BOTTOM | Graphics.HCENTER);
            }
        }
    }
}
