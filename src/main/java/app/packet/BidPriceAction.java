/*
 * Opens a price-entry box for the item selected in the price list, found in that list's current
 * group, and hands this action and the item to a bid dialog.
 */
package app.packet;

import java.util.Vector;

public final class BidPriceAction implements Callback {
    final BuyBidMenuAction parent;

    BidPriceAction(BuyBidMenuAction parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        // A negative index means no row is chosen, so no box opens.
        if (this.parent.screen.selected < 0) {
            return;
        }
        Item item = (Item) ((Vector) PriceList.groups.elementAt(PriceList.groupIndex(this.parent.screen)))
                .elementAt(this.parent.screen.selected);
        AlertBox.inputBox.open("Nhập giá", new BidDialog(this, item), 3, 10, true);
        AlertBox.currentScreen = AlertBox.inputBox;
    }
}
