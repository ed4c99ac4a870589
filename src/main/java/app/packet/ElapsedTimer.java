package app.packet;

/**
 * The time since the exp baseline was taken, for the overlay's tracking rows; it runs from the
 * start of the game.
 */
public final class ElapsedTimer {
    public static boolean running;
    /** Seconds since the baseline. */
    public static long elapsed;

    static {
        Static.regClass(85);
        cinitclone();
    }

    public static void cinitclone() {
        running = true;
        elapsed = 0L;
    }

    public static void clears() {
        running = false;
        elapsed = 0L;
    }

    /** A baseline taken since the last call (ExpTimer.lastTime 0) starts the count again. */
    public static void updateElapsed() {
        long now = System.currentTimeMillis();
        // A zero lastTime marks a fresh baseline: the count starts now and elapsed reads 0.
        if (ExpTimer.lastTime == 0L) {
            ExpTimer.lastTime = now;
        }
        // Counts whole seconds, truncated, so 2999 ms reads as 2.
        elapsed = (now - ExpTimer.lastTime) / 1000L;
    }
}
