package app.packet;

/**
 * A bag list entry that carries its item.
 */
public final class ItemMenuEntry extends MenuItem {
    public final Item item;

    /**
     * The owner is not kept; only the label, action and item are.
     */
    ItemMenuEntry(ItemPanel owner, String label, Callback action, Item item) {
        super(label, action);
        this.item = item;
    }
}
