/*
 * Action that looks up the trade screen's selected item in the vector of its current category and
 * passes it to select() with mode 0; a negative index does nothing.
 */
package app.core;

import java.util.Vector;

public final class BuyAction implements Action {
    private TradeMenuAction parent;

    BuyAction(TradeMenuAction parent) {
        this.parent = parent;
    }

    public final void execute() {
        if (this.parent.screen.selectedIndex < 0) {
            return;
        }
        Task task = (Task) ((Vector) TradeScreen.itemsByCategory.elementAt(TradeScreen.categoryIndex(this.parent.screen))).elementAt(this.parent.screen.selectedIndex);
        this.parent.screen.select(0, task);
    }
}
