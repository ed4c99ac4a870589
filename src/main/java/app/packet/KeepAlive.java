package app.packet;

/**
 * When the next keep-alive message is due.
 */
public final class KeepAlive {
    /**
     * It holds 0 until a time is first stored here.
     */
    public static long nextTime;
}
