package app.packet;

/**
 * Set when the canvas size changes.
 */
public final class DisplayState {
    /**
     * Only a flag: this class neither sets nor clears it.
     */
    public static boolean changed;
}
