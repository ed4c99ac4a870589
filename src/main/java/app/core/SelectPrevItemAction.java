/*
 * Action that reaches the trade screen through the browser's category, fetches the selected item
 * from its current category's vector and passes it to select() with mode 1; a negative index does
 * nothing.
 */
package app.core;

import java.util.Vector;

public final class SelectPrevItemAction implements Action {
    private Browser screen;

    SelectPrevItemAction(Browser screen) {
        this.screen = screen;
    }

    public final void execute() {
        if (screen.category.screen.selectedIndex < 0) {
            return;
        }
        screen.category.screen.select(1, (Task) ((Vector) TradeScreen.itemsByCategory.elementAt(TradeScreen.categoryIndex(screen.category.screen))).elementAt(screen.category.screen.selectedIndex));
    }
}
