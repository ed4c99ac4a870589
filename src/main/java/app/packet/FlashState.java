package app.packet;

/**
 * The flash of a bag slot: its colour's index (-1 for none) and its step round the slot's frame.
 */
public final class FlashState {
    /**
     * There is one entry, so flashType 0 is the only colour index; -1 means no flash.
     */
    public static int[] flashColors = {0xFFFF00};
    public int flashType = -1;
    public int flashStep;
}
