package app.packet;

import java.util.Calendar;

/**
 * The overlay's clock (the time of day, and the seconds since the game started) and the exp the
 * server's bonuses have added up to.
 */
public final class Clock {
    public static int total;
    private static long start;

    static {
        Static.regClass(0);
        cinitclone();
    }

    public static void cinitclone() {
        total = 0;
        // now counts from here.
        start = System.currentTimeMillis();
    }

    public static void clears() {
        total = 0;
        start = 0L;
    }

    /** Seconds since the game started. */
    public static long now() {
        // Whole seconds, rounded down: 1999 ms counts as 1.
        return (System.currentTimeMillis() - start) / 1000L;
    }

    public static int hours() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int minutes() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /** The time of day, as h:mm. */
    public static String format() {
        // Hours get no leading zero: 9:05, 14:30.
        int minutes = minutes();
        return hours() + (minutes < 10 ? ":0" : ":") + minutes;
    }
}
