/*
 * Holds a current list beside primary and secondary lists, plus state and index bytes that both
 * start at 0.
 */
package game2;

import java.util.Vector;

public final class ListHolder {
	public Vector current, secondary, primary;
	public byte state, index;
	public ListHolder(Vector current) {
		this.current = new Vector();
		this.secondary = new Vector();
		this.primary = new Vector();
		this.state = 0;
		this.index = 0;
		// The fresh vector made for current is replaced here, while primary and secondary stay new
		// empty vectors.
		this.current = current;
	}
	public ListHolder(Vector primary, Vector secondary) {
		this.current = new Vector();
		this.secondary = new Vector();
		this.primary = new Vector();
		this.state = 0;
		this.index = 0;
		this.primary = primary;
		this.secondary = secondary;
		// current and primary now refer to the same vector, so changes through either are seen by
		// both.
		this.current = primary;
	}
}
