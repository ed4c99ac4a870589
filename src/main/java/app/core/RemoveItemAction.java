/*
 * Puts an item back into the inventory list and empties the selected slot.
 */
package app.core;

public final class RemoveItemAction implements Action {
    RemoveItemAction(GameRoot menu, Task item) {
        this.menu = menu;
        this.item = item;
    }

    public final void execute() {
        menu.inventoryList.addElement(item);
        // The slot is cleared before select(-1) changes selectedIndex, so the slot that was
        // selected is the one emptied.
        GameRoot.getSlots(menu)[menu.selectedIndex] = null;
        menu.select(-1);
    }

    private GameRoot menu;
    private final Task item;
}
