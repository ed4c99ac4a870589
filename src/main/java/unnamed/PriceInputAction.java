/*
 * Opens the shared input box for a price, with a NumberInputListener bound to this action and its
 * item, and makes that box the current screen.
 */
package unnamed;

public final class PriceInputAction implements Action {
   final ItemCategory owner;
   private final AuctionItem item;

   PriceInputAction(ItemCategory owner, AuctionItem item) {
      this.owner = owner;
      this.item = item;
   }

   public final void execute() {
      GameState.inputBox.show("Nh\u1eadp gi\u00e1", new NumberInputListener(this, this.item), 3, 10, true);
      GameState.current = GameState.inputBox;
   }
}
