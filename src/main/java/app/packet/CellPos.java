/*
 * Mutable holder for a short x, y cell coordinate and an int index.
 */
package app.packet;

public final class CellPos {
	public short x;
	public short y;
	public int index;

	public CellPos() {
	}

	public CellPos(short x) {
		this.x = x;
	}
}
