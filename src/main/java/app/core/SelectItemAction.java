/*
 * Stores a value for an item in the shared Inventory and copies the same value into GameRoot's
 * selection. The screen argument is ignored.
 */
package app.core;

public final class SelectItemAction implements Action {
    SelectItemAction(GameScreen screen, int itemId, int value) {
        this.itemId = itemId;
        this.value = value;
    }

    public final void execute() {
        Inventory.get().setItem((short) itemId, value);
        GameRoot.get().selection = value;
    }

    private final int itemId;
    private final int value;
}
