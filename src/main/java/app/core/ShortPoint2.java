/*
 * Holds a short column, a short row and an int tag. The one-argument constructor sets only column,
 * leaving row and tag at 0.
 */
package app.core;

public final class ShortPoint2 {
    public short column;
    public short row;
    public int tag;

    public ShortPoint2() {
    }

    public ShortPoint2(short column) {
        this.column = column;
    }
}
