package app.packet;

/**
 * Set while the auto-play loop keeps the player in step with the server.
 */
public final class SyncState {
    /**
     * One static flag shared by the whole program.
     */
    public static boolean active;
}
