/*
 * Builds and shows a two-entry menu, buy and bid, whose two actions both keep this one so they
 * reach the same price list and its selection.
 */
package app.packet;

import java.util.Vector;

public final class BuyBidMenuAction implements Callback {
    final PriceList screen;

    BuyBidMenuAction(PriceList screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        this.screen.needsRefresh = false;
        Vector vec = new Vector();
        vec.addElement(new MenuItem("Mua", new BuyItemAction(this)));
        vec.addElement(new MenuItem("Bid", new BidPriceAction(this)));
        AlertBox.menu.show(vec, 0);
    }
}
