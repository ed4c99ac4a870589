package app.packet;

/**
 * How many of the auto-play loop's requests failed since it started.
 */
public final class ErrorCounter {
    /**
     * It only counts; nothing in this class resets it.
     */
    public static int count;
}
