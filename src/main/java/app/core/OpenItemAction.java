/*
 * Action that passes the trade screen's selected item, taken from the vector of its current
 * category, to select() with mode 0; it returns early when the index is negative.
 */
package app.core;

import java.util.Vector;

public final class OpenItemAction implements Action {
    private TradeScreen screen;

    OpenItemAction(TradeScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        if (this.screen.selectedIndex < 0) {
            return;
        }
        Task task = (Task) ((Vector) TradeScreen.itemsByCategory.elementAt(TradeScreen.categoryIndex(this.screen))).elementAt(this.screen.selectedIndex);
        this.screen.select(0, task);
    }
}
