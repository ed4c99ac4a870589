package game2;

/**
 * Toggles whichever menu entry the cursor is on.
 */
public final class ToggleEntryAction implements Command {

    private Menu menu;

    public final void execute() {
        ToggleEntryAction.this.menu.toggleEntry(ToggleEntryAction.this.menu.cursor, true);
    }

    ToggleEntryAction(Menu menu) {
        ToggleEntryAction.this.menu = menu;
    }

}
