/*
 * Removes a slot from the shared Inventory. The screen argument is ignored, and the slot is
 * narrowed to short.
 */
package app.core;

public final class RemoveSlotAction implements Action {
    RemoveSlotAction(GameScreen screen, int slot) {
        this.slot = slot;
    }

    public final void execute() {
        Inventory.get().removeSlot((short) slot);
    }

    private final int slot;
}
