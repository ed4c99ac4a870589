/*
 * Mutable pair of short coordinates, set by the constructor.
 */
package app.core;

public final class ShortPoint {
   public short x;
   public short y;

   public ShortPoint(short x, short y) {
      this.x = x;
      this.y = y;
   }
}
