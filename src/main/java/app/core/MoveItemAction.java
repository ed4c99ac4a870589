/*
 * Moves a slot's item to the 18-pixel grid cell that matches a flat index.
 */
package app.core;

public final class MoveItemAction implements Action {
    MoveItemAction(GameRoot menu, int slot, int index) {
        this.menu = menu;
        this.slot = slot;
        this.index = index;
    }

    public final void execute() {
        // With 4 columns, index 6 gives column 2 and row 1, so x is 36 and y is 18. columns must
        // be non-zero.
        GameRoot.moveItem(menu, GameRoot.findItem(menu, slot), (index % menu.columns) * 18, (index / menu.columns) * 18);
    }

    private GameRoot menu;
    private final int slot;
    private final int index;
}
