package app.packet;

/**
 * How many requests the auto-play loop has sent since it started.
 */
public final class RequestCounter {
    /**
     * Public and static: any code may read or reset it.
     */
    public static int count;
}
