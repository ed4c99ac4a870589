package app.packet;

/**
 * An entry the server lists: an item, a lot or a character, with its template.
 */
public final class Item {
    public int itemId;
    public short templateId;

    public Item(int itemId, short templateId) {
        this.itemId = itemId;
        this.templateId = templateId;
    }
}
