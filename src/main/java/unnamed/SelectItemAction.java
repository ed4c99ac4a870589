/*
 * Submits the AuctionItem selected in the shop's category list, found by category index and then
 * by row, with mode 1; with a negative selected index it returns at once.
 */
package unnamed;

import java.util.Vector;

public final class SelectItemAction implements Action {
   private ShopController owner;

   SelectItemAction(ShopController owner) {
      this.owner = owner;
   }

   public final void execute() {
      if(this.owner.category.list.selectedIndex < 0) {
         return;
      }
      this.owner.category.list.submit(1, (AuctionItem)((Vector)PriceList.categories.elementAt(PriceList.categoryIndex(this.owner.category.list))).elementAt(this.owner.category.list.selectedIndex));
   }
}
