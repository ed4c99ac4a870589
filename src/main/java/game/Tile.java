/*
 * A mutable holder for kind, flags and count. The no-argument constructor leaves all three at
 * zero.
 */
package game;

public final class Tile {

    public Tile() {
    }

    public Tile(short kind) {
        this.kind = kind;
    }

    public short kind;

    public short flags;

    public int count;
}
