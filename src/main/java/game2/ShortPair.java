/*
 * Mutable pair of two shorts with public fields, both set by the constructor.
 */
package game2;

public final class ShortPair {
	public short first, second;
	public ShortPair(short first, short second) {
		this.first = first;
		this.second = second;
	}
}
