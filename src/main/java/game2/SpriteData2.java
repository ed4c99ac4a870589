/*
 * Plain holder of sprite position, size, timing values, frame and flags; all fields are public and
 * start at zero.
 */
package game2;

public final class SpriteData2 {
	public short x, y, width, height;
	public int speed, duration, delay;
	public short frame;
	public byte flags;
}
