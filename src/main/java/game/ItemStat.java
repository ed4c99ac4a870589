/*
 * Record of item coordinates, cost, value, duration, level and flags, with no behaviour.
 */
package game;

public final class ItemStat {
	public short startX;
	public short startY;
	public short endX;
	public short endY;
	public int cost;
	public int value;
	public int duration;
	public short level;
	public byte flags;
}
