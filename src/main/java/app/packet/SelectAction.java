package app.packet;

/**
 * Closes the list menu and runs the selected entry.
 */
public final class SelectAction implements Callback {
    private final ListMenu menu;

    SelectAction(ListMenu menu) {
        this.menu = menu;
    }

    public final void execute() {
        // An out-of-range selection, as with an empty menu, does nothing.
        if (menu.selected < 0 || menu.selected >= menu.items.size()) {
            return;
        }
        // Hidden before the action runs, so an action that shows this menu again is not undone.
        menu.visible = false;
        ((MenuItem) menu.items.elementAt(menu.selected)).action.execute();
    }
}
