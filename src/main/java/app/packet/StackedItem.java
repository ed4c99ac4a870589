package app.packet;

/**
 * How many of one item the bag holds: the item's template id and the count.
 */
public final class StackedItem {
    public final int id;
    public final int count;

    /**
     * Both fields are final, so a changed count needs a new StackedItem.
     */
    StackedItem(int id, int count) {
        this.id = id;
        this.count = count;
    }
}
