package app.packet;

/**
 * Hidden strings are handed on as they are: the project decodes none of them.
 */
public final class StringCodec {
    public static String decode(String text) {
        // Returns its argument unchanged, null included.
        return text;
    }
}
