/*
 * Callback that moves the stack's item id to its slot's pixel position on an 18-pixel grid; with 4
 * columns, slot 9 maps to x 18, y 36.
 */
package game2;

public final class PlaceItemAction implements Callback {
    private Localizer owner;
    private final ItemStack stack;
    private final int slot;

    PlaceItemAction(final Localizer owner, final ItemStack stack, final int slot) {
        super();
        this.owner = owner;
        this.stack = stack;
        this.slot = slot;
    }

    @Override
    public final void execute() {
        this.owner.moveTo(this.stack.itemId, this.slot % this.owner.columns * 18, (this.slot / this.owner.columns * 18));
    }
}
