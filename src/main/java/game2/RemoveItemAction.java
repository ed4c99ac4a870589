/*
 * Callback that removes the given slot, narrowed to short, from the shared Inventory instance; the
 * game argument is not kept.
 */
package game2;

public final class RemoveItemAction implements Callback {
    private final int slot;

    RemoveItemAction(final Game game, final int slot) {
        super();
        this.slot = slot;
    }

    @Override
    public final void execute() {
        Inventory.instance().remove((short) this.slot);
    }
}
