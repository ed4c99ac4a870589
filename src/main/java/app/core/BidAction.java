/*
 * Action that opens the price input box for the trade screen's selected item, handing the box a
 * PriceEditor built from this action and that item.
 */
package app.core;

import java.util.Vector;

public final class BidAction implements Action {
    final TradeMenuAction parent;

    BidAction(TradeMenuAction parent) {
        this.parent = parent;
    }

    public final void execute() {
        // A negative selectedIndex means nothing is selected, so the action stops before using it
        // as an index.
        if (this.parent.screen.selectedIndex < 0) {
            return;
        }
        Task task = (Task) ((Vector) TradeScreen.itemsByCategory.elementAt(TradeScreen.categoryIndex(this.parent.screen))).elementAt(this.parent.screen.selectedIndex);
        Engine.inputBox.show("Nhập giá", new PriceEditor(this, task), 3, 0xA, true);
        Engine.activeScreen = Engine.inputBox;
    }
}
