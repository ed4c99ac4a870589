package app.packet;

/**
 * One frame of an animation: the parts it draws (values) and where each goes (xs, ys).
 */
public final class MapEntry {
    /**
     * The three arrays run in parallel: part values[i] goes at xs[i], ys[i].
     */
    public byte[] xs;
    public byte[] ys;
    public byte[] values;
}
