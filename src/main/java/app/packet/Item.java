package app.packet;

/**
 * An entry the server lists: an item, a lot or a character, with its template.
 */
public final class Item {
    public int itemId;
    public short templateId;
    /** A lot's price, which a bid must beat (the auction). */
    public int price;

    static {
        Static.regClass(77);
        // The price is not set here; it stays 0 until a caller sets it for a lot.
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    public Item(int itemId, short templateId) {
        this.itemId = itemId;
        this.templateId = templateId;
    }
}
