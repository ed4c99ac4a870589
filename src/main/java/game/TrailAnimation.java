/*
 * Animates a trail from a start point to a target point. The constructor splits the straight path
 * into evenly spaced points, and each advance steps along them, spawning marker effects 52 and 51.
 * At the end it snaps the last point to the exact target and marks the effect finished. For a
 * target whose combo count is neither 0 nor 2000000, it also shows that count as floating text
 * with a leading minus.
 */
package game;

public final class TrailAnimation
  extends BaseEffect
{
  public TrailAnimation(int x, int y, int targetX, int targetY, Actor target)
  {
    this.target = null;
    this.target = target;
    this.x = x;
    this.y = y;
    this.targetX = targetX;
    this.targetY = targetY;
    this.dx = (this.targetX - this.x);
    this.dy = (this.targetY - this.y);
    Trig.normalize(this.dx, this.dy);
    int points;
    // There is one point per 30 pixels of Manhattan distance, with a minimum of 2: dx 90 and dy 60
    // give 150/30 = 5 points at i/5 of the way, so the target itself is not among them.
    if ((points = (Math.abs(this.dx) + Math.abs(this.dy)) / 30) < 2) {
      points = 2;
    }
    this.xs = new int[points];
    this.ys = new int[points];
    for (int i = 0; i < points; i++)
    {
      this.xs[i] = (this.x + i * this.dx / points);
      this.ys[i] = (this.y + i * this.dy / points);
    }
  }
  
  private static void spawnMarker(int x, int y, int effectId)
  {
    EffectManager.add(new BaseEffect(x, y, effectId));
  }
  
  public final void advance()
  {
    if (this.step >= 1)
    {
      spawnMarker(this.xs[this.step] + 3, this.ys[this.step] + 15, 52);
      spawnMarker(this.xs[this.step], this.ys[this.step], 51);
    }
    if (this.step < this.xs.length) {
      this.step += 1;
    }
    // Once step runs past the end it is held at the last index, which is overwritten with the
    // target. Every later call therefore spawns the final markers again.
    if (this.step >= this.xs.length)
    {
      this.step = (this.xs.length - 1);
      this.xs[this.step] = this.targetX;
      this.ys[this.step] = this.targetY;
      spawnMarker(this.xs[this.step] + 3, this.ys[this.step] + 15, 52);
      spawnMarker(this.xs[this.step], this.ys[this.step], 51);
      this.finished = true;
      if ((this.target != null) && (this.target.comboCount != 0) && (this.target.comboCount != 2000000)) {
        GameCanvas.screen.addFloatingText(new StringBuffer().append("-").append(this.target.comboCount).toString(), 0, this.target.x, this.target.y + this.target.range - 15, 1, -2);
      }
    }
  }
  
  private int[] xs;
  private int[] ys;
  private int step;
  private int dx;
  private int dy;
  private int targetX;
  private int targetY;
  private Actor target;
}
