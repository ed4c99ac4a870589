/*
 * Command that toggles the menu entry under the menu's cursor, passing true as the second
 * argument.
 */
package game2;

public final class ToggleEntryAction implements Command {

    private Menu menu;

    public final void execute() {
        this.menu.toggleEntry(this.menu.cursor, true);
    }

    ToggleEntryAction(Menu menu) {
        this.menu = menu;
    }

}
