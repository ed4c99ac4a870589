/*
 * Stops the shop's refreshing and shows a two-entry popup menu, one entry to buy and one to bid.
 * Both entries are built around this action, so they reach the same shop.
 */
package game;

import java.util.Vector;

public final class BuyMenuAction implements Action {

    final PriceList shop;

    BuyMenuAction(PriceList shop) {
        this.shop = shop;
    }

    public final void perform() {
        shop.refreshing = false;
        Vector options = new Vector();
        options.addElement(new MenuItem("Mua", new BuyItemAction2(this)));
        options.addElement(new MenuItem("Bid", new BidPriceAction(this)));
        GameScreen2.menu.show(options, 0);
    }
}
