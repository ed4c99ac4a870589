package app.packet;

/**
 * The keywords of the generic item filters. The source does not hold this table: the values are
 * placeholders standing for it, so the five generic filters match no item.
 */
public final class EncodedNames {
    public static String[] values;

    static {
        Static.regClass(82);
        cinitclone();
    }

    public static void cinitclone() {
        values = new String[] {"4b 30", "4b 31", "4b 32", "4b 33", "4b 34", "4b 35", "4b 36", "4b 37", "4b 38", "4b 39", "4b 31 30"};
    }

    /**
     * After this, reading values fails until cinitclone fills the table again.
     */
    public static void clears() {
        values = null;
    }
}
