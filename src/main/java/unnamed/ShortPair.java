/*
 * Mutable holder for two short values.
 */
package unnamed;

public final class ShortPair {
    public short first;
    public short second;
    public ShortPair(short first, short second) {
        this.first = first;
        this.second = second;
    }
}
