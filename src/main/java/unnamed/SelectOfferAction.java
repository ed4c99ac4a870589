/*
 * Submits the price list's selected AuctionItem, taken by row from its current category vector,
 * with mode 0; it has no effect when the selected index is negative.
 */
package unnamed;

import java.util.Vector;

public final class SelectOfferAction implements Action {
   private PriceList owner;

   SelectOfferAction(PriceList owner) {
      this.owner = owner;
   }

   public final void execute() {
      if(this.owner.selectedIndex < 0) {
         return;
      }
      AuctionItem item = (AuctionItem)((Vector)PriceList.categories.elementAt(PriceList.categoryIndex(this.owner))).elementAt(this.owner.selectedIndex);
      this.owner.submit(0, item);
   }
}
