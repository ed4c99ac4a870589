/*
 * Record for a stage entry. rank defaults to 1 and variant to 0.
 */
package game;

public final class StageData2 {
	public short x;
	public short y;
	public byte type;
	public Tile[] tiles;
	public int value;
	public byte flags;
	public byte rank = 1;
	public byte variant = 0;
}
