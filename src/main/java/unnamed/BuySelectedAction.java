/*
 * Buy entry of the trade menu: unless nothing is selected, it finds the selected AuctionItem in
 * the price list's current category vector and submits it with mode 0.
 */
package unnamed;

import java.util.Vector;

public final class BuySelectedAction implements Action {
   private ShowTradeMenuAction owner;

   BuySelectedAction(ShowTradeMenuAction owner) {
      this.owner = owner;
   }

   public final void execute() {
      if(this.owner.owner.selectedIndex < 0) {
         return;
      }
      this.owner.owner.submit(0, (AuctionItem)((Vector)PriceList.categories.elementAt(PriceList.categoryIndex(this.owner.owner))).elementAt(this.owner.owner.selectedIndex));
   }
}
