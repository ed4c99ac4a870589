package app.packet;

/**
 * Auto-play's switch and the level (the player's auto level) it plays at.
 */
public final class AutoMode {
    public static boolean enabled;
    public static int level;
}
