/*
 * Particle that can wait one tick, then drifts sideways, falls under gravity and rebounds off a
 * randomly offset ground line until its rebound strength runs out, then flags itself finished. It
 * is drawn as effect image 60 centred on its position.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BounceEffect extends BaseView {
    private int dx;
    private int vy;
    private int bounce;
    private int groundY;
    private int delay;
    private int[] groundOffsets = new int[]{-10, 12, 0};
    private int[] delayChoices = new int[]{0, 1};

    public BounceEffect(int x, int y) {
        this.x = x;
        this.y = y;
        dx = AlertBox.randomRange(-1, 3);
        bounce = AlertBox.randomRange(5, 10);
        // Ground sits 10 above, 12 below or level with the start; abs keeps the index
        // non-negative, because nextInt can return negative values.
        groundY = y + groundOffsets[Math.abs(AlertBox.random.nextInt() % groundOffsets.length)];
        delay = delayChoices[MathUtil.abs(AlertBox.random.nextInt() % delayChoices.length)];
    }

    public final void draw(Graphics g) {
        Image img = ItemTable.effectImage(60);

        if (img != null) {
            g.drawImage(img, x, y, 3);
        }
    }

    public final void update() {
        // A delay of 0 still moves on the first update, since it is decremented to -1 before the
        // check below; a delay of 1 holds back one tick.
        if (delay >= 0) {
            delay--;
        }

        if (delay < 0) {
            x += dx;
            y += vy;
            if (vy < 10) {
                vy += 2;
            }
            // each bounce keeps a third of the previous height
            if (y >= groundY) {
                vy = -bounce;
                bounce /= 3;
            }
            // Example: with bounce 9 it rebounds at speed 9 and bounce drops to 3, then rebounds
            // at 3 and bounce drops to 1, so it ends here and sideways motion stops.
            if (bounce <= 2) {
                finished = true;
                dx = 0;
            }
        }
    }
}
