/*
 * Menu action that checks that the list's selected index lies inside its items, then asks for
 * purchase confirmation through a ConfirmListener holding this action; otherwise it shows a
 * wrong-choice message.
 */
package unnamed;

public final class BuyConfirmAction implements Action {
   final ItemList owner;

   BuyConfirmAction(ItemList owner) {
      this.owner = owner;
   }

   public final void execute() {
      if(this.owner.selectedIndex >= 0 && this.owner.selectedIndex < this.owner.items.size()) {
         GameState.confirm("B\u1ea1n c\u00f3 mu\u1ed1n mua s\u1ed1 n\u00e0y kh\u00f4ng ?", new ConfirmListener(this));
      } else {
         GameState.showMessage("Ch\u1ecdn sai. Vui l\u00f2ng ch\u1ecdn l\u1ea1i");
      }
   }
}
