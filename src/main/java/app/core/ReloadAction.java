/*
 * Re-runs the menu's refresh for its current value, passing true, each time the action executes.
 */
package app.core;

public final class ReloadAction implements Action {

    // menu to refresh
    private Menu menu;

    ReloadAction(Menu menu) {
        this.menu = menu;
    }

    public final void execute() {
        this.menu.refresh(this.menu.current, true);
    }
}
