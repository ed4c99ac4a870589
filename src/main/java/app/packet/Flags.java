package app.packet;

/**
 * 1 while the auto-login thread walks the login screens.
 */
public final class Flags {
    /**
     * Used as a flag: 1 while the thread runs, and any other value means it is not running.
     */
    public static int autoRunning;
}
