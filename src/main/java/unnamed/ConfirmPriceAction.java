/*
 * Sends a bid at the entered price for the row selected in the price list four owners up, then
 * closes the input box; a negative selection does nothing.
 */
package unnamed;

public final class ConfirmPriceAction implements Action {
   private BidDialog owner;
   private final int price;

   ConfirmPriceAction(BidDialog owner, int price) {
      this.owner = owner;
      this.price = price;
   }

   public final void execute() {
      if(this.owner.owner.owner.owner.selectedIndex < 0) {
         return;
      }
      NetManager.instance().placeBid(this.owner.owner.owner.owner.selectedIndex, 0, this.price);
      GameState.closeInput();
   }
}
