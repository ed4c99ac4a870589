/*
 * Plain record holding a short-valued rectangle, a score, time, count, level and kind.
 */
package app.core;

public final class StatRecord {
   public short left;
   public short top;
   public short right;
   public short bottom;
   public int score;
   public int time;
   public int count;
   public short level;
   public byte kind;
}
