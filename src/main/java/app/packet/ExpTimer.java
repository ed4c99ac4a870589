package app.packet;

/**
 * When the exp baseline's time count started; 0 until the overlay first counts after a baseline.
 */
public final class ExpTimer {
    /**
     * Zero means unset, and ElapsedTimer then takes the current time as the start.
     */
    public static long lastTime;
}
