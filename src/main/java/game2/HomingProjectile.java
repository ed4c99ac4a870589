/*
 * Projectile that chases a target actor, cycling a four-frame animation. Each update it re-reads
 * the actor's position and steps 12 pixels toward it using the fixed-point trig tables. It arrives
 * when both axes have snapped to the target or it comes within 10 pixels. It then lands on the
 * target, spawns an impact effect, shows the actor's last damage as floating text, calls onHit and
 * marks itself finished.
 */
package game2;

import javax.microedition.lcdui.Graphics;

public final class HomingProjectile extends MovingEffect {
  private int deltaX, deltaY, angle, frame, targetX, targetY, sprite;
  private short speed, heightOffset, stepX, stepY;
  private Actor target;
  private boolean reachedX, reachedY;
  private int distX, distY;
  private byte[] frames;
  private byte frameIndex;

  public HomingProjectile(int x, int y, Actor target) {
    // Each of frames 0 to 3 is shown for three updates, so one cycle takes 12 updates.
    this.frames = new byte[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 };
    this.x = x;
    this.y = y;
    this.target = target;
    this.targetX = target.x;
    this.targetY = target.y;
    this.sprite = 17;
    this.speed = 12;
    this.targetY += 5;
    // 1 >> 1 is 0, so the aim point is the target's y itself.
    this.heightOffset = 1;
  }
  public void paint(Graphics g) {
    // Frames are stacked vertically in the sprite, and SpriteSizes supplies the width in row 0 and
    // the frame height in row 1.
    if (ImageLoader.getSprite(this.sprite) != null)
      g.drawRegion(ImageLoader.getSprite(this.sprite), 0, this.frame * SpriteSizes.sizes[1][this.sprite], SpriteSizes.sizes[0][this.sprite], SpriteSizes.sizes[1][this.sprite], 0, this.x, this.y, 3);
  }
  public void update() {
    // The index wraps from 11 back to 0.
    this.frameIndex = (byte)(this.frameIndex + 1);
    if (this.frameIndex > this.frames.length - 1)
      this.frameIndex = 0;

    this.frame = this.frames[this.frameIndex];
    if (this.target != null) {
      this.targetX = this.target.x;
      this.targetY = this.target.y;
    }

    this.deltaX = (short)(this.targetX - this.x);
    this.deltaY = (short)(this.targetY - (this.heightOffset >> 1) - this.y);
    this.angle = MathUtil.angle(this.deltaX, this.deltaY);
    // Worked example: speed 12 at angle 0 gives stepX = 12 * 1024 >> 10 = 12 and stepY = 0.
    this.stepX = (short)(this.speed * MathUtil.cos(this.angle) >> 10);
    this.stepY = (short)(this.speed * MathUtil.sin(this.angle) >> 10);
    this.x += this.stepX;
    this.y += this.stepY;
    this.distX = MathUtil.abs(this.x - this.targetX);
    this.distY = MathUtil.abs(this.y - this.targetY);
    // An axis whose remaining distance falls within this update's step snaps onto the target; its
    // reached flag then stays set.
    if (this.distX <= this.stepX) {
      this.x = (short)this.targetX;
      this.reachedX = true;
    }
    if (this.distY < this.stepY) {
      this.y = (short)this.targetY;
      this.reachedY = true;
    }
    // Either condition ends the flight, and both coordinates are then forced onto the target.
    if ((this.reachedX && this.reachedY) || ImageLoader.distance(this.x, this.y, this.targetX, this.targetY) <= 10) {
      this.x = this.targetX;
      this.y = this.targetY;
      EffectManager.spawn(this.x, this.y, 48);
      finished = true;
      // The target is dereferenced here, so it must still be set on arrival.
      Dialog.world.showText("-" + this.target.lastDamage, 0, this.target.x, this.target.y + this.target.textOffset - 15, 1, -2);
      this.target.onHit();
    }
    // The trail appears only on even ticks, and only while both x and y still differ from the
    // target.
    if ((this.x != this.targetX) && (this.y != this.targetY) && 
      (Dialog.tick % 2 == 0))
      EffectManager.spawnSmall(this.x, this.y - 5, 15);
  }
}
