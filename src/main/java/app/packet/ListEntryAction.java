package app.packet;

/**
 * Selects the entry at its index in the bag panel's list.
 */
public final class ListEntryAction implements Callback {
    private final ItemPanel owner;
    private final int index;

    /**
     * The item is not kept; selecting by index also hides the detail line.
     */
    ListEntryAction(ItemPanel owner, Item item, int index) {
        this.owner = owner;
        this.index = index;
    }

    public final void execute() {
        owner.select(index);
    }
}
