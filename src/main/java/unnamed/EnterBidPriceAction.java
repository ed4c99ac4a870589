/*
 * Bid entry of the trade menu: for the selected AuctionItem it opens the shared input box with a
 * BidDialog that will receive the typed price, and makes the input box the current screen. A
 * negative selection does nothing.
 */
package unnamed;

import java.util.Vector;

public final class EnterBidPriceAction implements Action {
   final ShowTradeMenuAction owner;

   EnterBidPriceAction(ShowTradeMenuAction owner) {
      this.owner = owner;
   }

   public final void execute() {
      if(this.owner.owner.selectedIndex < 0) {
         return;
      }
      AuctionItem item = (AuctionItem)((Vector)PriceList.categories.elementAt(PriceList.categoryIndex(this.owner.owner))).elementAt(this.owner.owner.selectedIndex);
      GameState.inputBox.show("Nh\u1eadp gi\u00e1", new BidDialog(this, item), 3, 10, true);
      GameState.current = GameState.inputBox;
   }
}
