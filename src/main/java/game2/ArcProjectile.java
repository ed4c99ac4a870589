/*
 * A small effect that falls under gravity toward a ground line picked at random near its start
 * point, bounces with a height that shrinks each time, and marks itself finished once the bounce
 * dies out. It can start after a short random delay, and paint draws effect image 60 centred on
 * its position.
 */
package game2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ArcProjectile extends MovingEffect {
  private int dx;
  private int dy;
  private int bounce;
  private int groundY;
  private int delay;
  private int[] groundOffsets, delays;
  public ArcProjectile(int x, int y) {
    // The third entry stays 0, so the ground line is 10 pixels above, 12 below, or level with the
    // start y.
    this.groundOffsets = new int[3];
    this.groundOffsets[0] = -10;
    this.groundOffsets[1] = 12;
    // The possible delays are 0 and 1, as the first entry stays 0.
    this.delays = new int[2];
    this.delays[1] = 1;
    this.x = x;
    this.y = y;
    this.dx = Dialog.randomRange(-1, 3);
    this.bounce = Dialog.randomRange(5, 10);
    // Math.abs of the remainder keeps the index in 0 to 2, even when nextInt returns a negative
    // number.
    this.groundY = y + groundOffsets[ Math.abs(Dialog.random.nextInt() % groundOffsets.length) ];
    this.delay = delays[ MathUtil.abs(Dialog.random.nextInt() % delays.length) ];
  }
  public void paint(Graphics g) {
    Image image = ImageLoader.getEffectImage(60);
    if (image == null)
      return;
    g.drawImage(image, this.x, this.y, 3);
  }

  public void update() {
    // With delay 0 the counter drops to -1 on the first update, so the effect moves at once; with
    // delay 1 it waits one update.
    if (this.delay >= 0)
      this.delay--;

    if (this.delay < 0) {
      this.x += this.dx;
      this.y += this.dy;
      // Gravity adds 2 only while dy is below 10, so the fall speed stops growing at 10 or 11.
      if (this.dy < 10) {
        this.dy += 2;
      }

      // bounce off the ground, losing speed each time
      if (this.y >= this.groundY) {
        this.dy = -this.bounce;
        // Integer division shrinks each bounce; for example, bounce 9 throws up at 9 and then at
        // 3, and after that it is 1, which ends the effect.
        this.bounce /= 3;
      }

      if (this.bounce <= 2) {
        this.dx = 0;
        finished = true;
      }
    }
  }
}
