/*
 * Public data holder of position, type, cells, timer and state, with mode starting at 1 and flag
 * at 0.
 */
package game2;

public final class WaveData {
   public short x; 
   public short y;
   public byte type;
   public Cell[] cell;
   public int timer;
   public byte state;
   public byte mode = 1;
   public byte flag = 0;
}
