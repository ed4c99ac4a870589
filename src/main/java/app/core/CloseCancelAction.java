/*
 * Hides the confirm dialog, resets its selection to 0 and closes the menu without confirming.
 */
package app.core;

public final class CloseCancelAction implements Callback {
   private ConfirmDialog owner;

   CloseCancelAction(ConfirmDialog owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.visible = false;
      this.owner.selection = 0;
      Engine.closeMenu();
   }
}
