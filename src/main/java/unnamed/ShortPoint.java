/*
 * Holds a cell position as two shorts plus an int cost; the second constructor sets only cellX.
 */
package unnamed;

public final class ShortPoint {
	public short cellX;
	public short cellY;
	public int cost;

	public ShortPoint() {
	}

	public ShortPoint(short cellX) {
		this.cellX = cellX;
	}
}
