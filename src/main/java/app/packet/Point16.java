/*
 * Mutable pair of short x and y coordinates.
 */
package app.packet;

public final class Point16 {
    public short x;
    public short y;

    public Point16(short px, short py) {
        x = px;
        y = py;
    }
}
