/*
 * Callback that puts the item back into the owner's stored items, clears the currently selected
 * slot and then deselects.
 */
package game2;

public final class ItemRemoveAction implements Callback {
    private Localizer owner;
    private final Item item;

    ItemRemoveAction(Localizer owner, Item item) {
        super();
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void execute() {
        this.owner.storedItems.addElement(this.item);
        // The slot is cleared before select(-1), because this index is read from selected.
        Localizer.slots(this.owner)[this.owner.selected] = null;
        this.owner.select(-1);
    }
}
