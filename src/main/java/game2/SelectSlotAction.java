/*
 * Callback that puts the index into the given Inventory slot and records the same index as
 * Localizer's lastSelected; the game argument is not stored.
 */
package game2;

public final class SelectSlotAction implements Callback {
    private final int slot;
    private final int index;

    SelectSlotAction(final Game game, final int slot, final int index) {
        super();
        this.slot = slot;
        this.index = index;
    }

    @Override
    public final void execute() {
        Inventory.instance().setSlot((short) this.slot, this.index);
        Localizer.instance().lastSelected = this.index;
    }
}
