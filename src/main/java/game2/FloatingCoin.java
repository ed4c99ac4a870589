/*
 * Effect that flies from one of four corners toward a target actor. Each update it re-aims at a
 * point beside the target, so it follows the target's movement, and leaves a trail of small
 * effects. When its box overlaps the box around the aim point, it spawns an impact effect and
 * removes itself from the effect list. It then applies the actor's pending damage and shows it as
 * floating text. Mode 0 draws a coin image turned per corner; mode 1 draws sprite 4 and uses other
 * offsets and effect numbers.
 */
package game2;

import javax.microedition.lcdui.Graphics;

public final class FloatingCoin extends MovingEffect {
  private int targetX;
  private int targetY;
  private int speed;
  private int stepX;
  private int stepY;
  private int angle;
  private int index;
  private int mode;
  /**
   * The constructor reads this actor's fields, so it must not be null at creation.
   */
  private Actor target;
  private int deltaX;
  private int deltaY;
  private int height;
  private int transform;

  /**
   * Index 0 to 3 picks one of four start corners; mode 0 starts 100 out each way, otherwise the
   * coin starts above the target.
   */
  public FloatingCoin(Actor target, int index, int mode, int speed)
  {
    this.target = target;
    this.index = index;
    // Worked example with the target at (200, 300): mode 0 starts at (100, 200) and aims at x 200,
    // while mode 1 starts at (180, 100) and aims at x 180.
    if (index == 0) {
      this.x = (target.x - ((mode == 0) ? 100 : 20));
      this.y = (target.y - 100 - ((mode == 0) ? 0 : 100));
      this.targetX = (target.x + ((mode == 0) ? 0 : -20));
    } else if (index == 1) {
      this.x = (target.x + ((mode == 0) ? 100 : -10));
      this.y = (target.y - 100 - ((mode == 0) ? 0 : 100));
      this.targetX = (target.x + ((mode == 0) ? 0 : -10));
    } else if (index == 2) {
      this.x = (target.x + ((mode == 0) ? 100 : 10));
      this.y = (target.y + ((mode == 0) ? 100 : -200));
      this.targetX = (target.x + ((mode == 0) ? 0 : 10));
    } else {
      this.x = (target.x - ((mode == 0) ? 100 : -20));
      this.y = (target.y + ((mode == 0) ? 100 : -200));
      this.targetX = (target.x + ((mode == 0) ? 0 : 20));
    }

    this.targetY = target.y;
    this.mode = mode;
    // These starting steps are recomputed in update before the first move, so only update's aim
    // decides the path.
    this.angle = MathUtil.angle(this.x - target.x, target.y - (target.height >> 1) - this.y);
    this.speed = speed;
    // The speed is per tick, with trig scaled by 1024.
    this.stepX = (this.speed * MathUtil.cos(this.angle) >> 10);
    this.stepY = (this.speed * MathUtil.sin(this.angle) >> 10);
    this.height = target.height;
  }
  public void update() {
    if (this.target != null) {
      // Mode 0 now aims 4 or 8 pixels beside the target rather than at its x, while mode 1 keeps
      // the same offsets as the constructor.
      if (this.index == 0) {
        this.targetX = (this.target.x + ((this.mode == 0) ? -4 : -20));
        this.targetY = this.target.y;
      } else if (this.index == 1) {
        this.targetX = (this.target.x + ((this.mode == 0) ? 8 : -10));
        this.targetY = this.target.y;
      } else if (this.index == 2) {
        this.targetX = (this.target.x + ((this.mode == 0) ? 4 : 10));
        this.targetY = this.target.y;
      } else {
        this.targetX = (this.target.x + ((this.mode == 0) ? -8 : 20));
        this.targetY = this.target.y;
      }

    }

    this.deltaX = (this.targetX - this.x);
    // Aims at half the target height above its y; the height is read once, in the constructor.
    this.deltaY = (this.targetY - (this.height >> 1) - this.y);
    this.angle = MathUtil.angle(this.deltaX, this.deltaY);
    // Worked example: speed 8 at angle 0 gives stepX = 8 * 1024 >> 10 = 8 and stepY = 0.
    this.stepX = (this.speed * MathUtil.cos(this.angle) >> 10);
    this.stepY = (this.speed * MathUtil.sin(this.angle) >> 10);
    this.x += this.stepX;
    this.y += this.stepY;

    EffectManager.spawnSmall(this.x, this.y, (this.mode == 0) ? 32 : 29);
    // Passes the coin's x and y ranges of 20 pixels either side, and ranges of half the height
    // either side of the aim point.
    if ((ImageLoader.overlaps(this.x - 20, this.x + 20, this.targetX - this.height / 2, this.targetX + this.height / 2, this.y - 20, this.y + 20, this.targetY - this.height / 2, this.targetY + this.height / 2)))
    {
      EffectManager.spawn(this.targetX, this.targetY - 10, (this.mode == 0) ? 38 : 30);
      // The coin removes itself from the effect list directly rather than setting finished, and
      // the rest of this update still runs.
      EffectManager.effects.removeElement(this);
      if (this.target != null) {
        // lastDamage is read before applyDamage, so the text shows the value held before that
        // call.
        int damage = this.target.lastDamage;
        this.target.applyDamage();
        Dialog.world.showText("-" + damage, 0, this.target.x, this.target.y + this.target.textOffset - 15, 1, -2);
      }
    }
    // Transforms pick a mirrored or rotated coin image per corner; mode 1 draws another sprite
    // instead.
    if (this.mode != 1) {
      // transform keeps its default 0 until the first update, and mode 1 never sets it, because
      // paint does not use it in that mode.
      if (this.index == 0)
        this.transform = 0;
      else if (this.index == 1)
        this.transform = 2;
      else if (this.index == 3)
        this.transform = 1;
      else
        this.transform = 7;
    }
  }

  public void paint(Graphics g)
  {
    // Anchor 3 is HCENTER | VCENTER, so both images are centred on x and y, and transform 5
    // rotates the sprite by 90 degrees.
    if (this.mode == 1) {
      if (ImageLoader.getSprite(4) != null) {
        g.drawRegion(ImageLoader.getSprite(4), 0, 0, 24, 24, 5, this.x, this.y, 3);
      }
    }
    else if (ImageLoader.getEffectImage(31) != null)
      g.drawRegion(ImageLoader.getEffectImage(31), 0, 0, 20, 20, this.transform, this.x, this.y, 3);
  }
}
