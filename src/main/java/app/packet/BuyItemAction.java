/*
 * Looks up the item at the price list's selected row in its current group and passes it to select
 * with first argument 0, reaching the list through the shared menu action.
 */
package app.packet;

import java.util.Vector;

public final class BuyItemAction implements Callback {
    private BuyBidMenuAction parent;

    BuyItemAction(BuyBidMenuAction parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        // No row chosen means nothing is looked up or selected.
        if (this.parent.screen.selected < 0) {
            return;
        }
        this.parent.screen.select(0,
                (Item) ((Vector) PriceList.groups.elementAt(PriceList.groupIndex(this.parent.screen)))
                        .elementAt(this.parent.screen.selected));
    }
}
