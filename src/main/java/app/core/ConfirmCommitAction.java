/*
 * Commits the dialog's item id and amount through the inventory (first argument 0), then hides the
 * dialog and closes the menu, just as ConfirmAction does.
 */
package app.core;

public final class ConfirmCommitAction implements Callback {
   private ConfirmDialog owner;

   ConfirmCommitAction(ConfirmDialog owner) {
      this.owner = owner;
   }

   public final void run() {
      Inventory.getInstance().confirm(0, this.owner.itemId, this.owner.amount);
      this.owner.visible = false;
      Engine.closeMenu();
   }
}
