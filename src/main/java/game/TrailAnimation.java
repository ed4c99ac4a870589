package game;

public final class TrailAnimation
  extends BaseEffect
{
  /**
   * Splits the line to the target into evenly spaced points, one per 30 units of dx plus dy and
   * never fewer than two; e.g. dx 90, dy 60 gives 5 points.
   */
  public TrailAnimation(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Actor paramActor)
  {
    this.target = null;
    this.target = paramActor;
    this.x = paramInt1;
    this.y = paramInt2;
    this.targetX = paramInt3;
    this.targetY = paramInt4;
    this.dx = (this.targetX - this.x);
    this.dy = (this.targetY - this.y);
    Trig.normalize(this.dx, this.dy);
    int i;
    if ((i = (Math.abs(this.dx) + Math.abs(this.dy)) / 30) < 2) {
      i = 2;
    }
    this.xs = new int[i];
    this.ys = new int[i];
    for (int j = 0; j < i; j++)
    {
      // The last point stops one step short of the target; advance pins it to the exact target at
      // the end.
      this.xs[j] = (this.x + j * this.dx / i);
      this.ys[j] = (this.y + j * this.dy / i);
    }
  }
  
  private static void spawnMarker(int paramInt1, int paramInt2, int paramInt3)
  {
    BaseEffect localBaseEffect;
    EffectManager.add(localBaseEffect = new BaseEffect(paramInt1, paramInt2, paramInt3));
  }
  
  /**
   * Each call moves one point along the trail and drops markers there. At the end it marks the
   * effect finished and shows the target's comboCount as a negative floating number.
   */
  public final void advance()
  {
    // Step 0 is the start point, so no markers are dropped there.
    if (this.step >= 1)
    {
      spawnMarker(this.xs[this.step] + 3, this.ys[this.step] + 15, 52);
      spawnMarker(this.xs[this.step], this.ys[this.step], 51);
    }
    if (this.step < this.xs.length) {
      this.step += 1;
    }
    if (this.step >= this.xs.length)
    {
      // Clamped to the last point so later calls index inside the arrays.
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
