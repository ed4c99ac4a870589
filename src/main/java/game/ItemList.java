/*
 * Holds item Vectors plus mode and phase bytes. The two-list constructor sets list to the first
 * Vector, so list and firstList refer to the same object.
 */
package game;

import java.util.Vector;

public final class ItemList {
	public Vector list = new Vector();
	public Vector otherList = new Vector();
	public Vector firstList = new Vector();
	public byte mode = 0;
	public byte phase = 0;

	public ItemList(Vector vector) {
		this.list = vector;
	}

	public ItemList(Vector vector, Vector vector2) {
		this.firstList = vector;
		this.otherList = vector2;
		this.list = vector;
	}
}
