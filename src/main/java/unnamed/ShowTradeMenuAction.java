/*
 * Opens a two-entry menu on the price list, buy and bid, where each entry's action holds this one
 * so it can reach the list; the list's redraw flag is cleared first.
 */
package unnamed;

import java.util.Vector;

public final class ShowTradeMenuAction implements Action {
   final PriceList owner;

   ShowTradeMenuAction(PriceList owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.redraw = false;
      Vector items = new Vector();
      items.addElement(new MenuItem("Mua", new BuySelectedAction(this)));
      items.addElement(new MenuItem("Bid", new EnterBidPriceAction(this)));
      GameState.menu.show(items, 0);
   }
}
