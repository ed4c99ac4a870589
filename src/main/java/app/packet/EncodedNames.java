package app.packet;

/**
 * The hidden keywords of the generic item filters, in the same hidden form as the game's other
 * strings.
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

    public static void clears() {
        values = null;
    }
}
