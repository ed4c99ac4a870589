/*
 * Mutable pair of short x and y values.
 */
package game;

public final class ShortPair {
	public short x;
	public short y;

	public ShortPair(short x, short y) {
		this.x = x;
		this.y = y;
	}
}
