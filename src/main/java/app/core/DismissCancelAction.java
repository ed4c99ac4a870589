/*
 * Hides the confirm dialog, resets its selection to 0 and closes the menu, the same steps as
 * CloseCancelAction.
 */
package app.core;

public final class DismissCancelAction implements Callback {
   private ConfirmDialog owner;

   DismissCancelAction(ConfirmDialog owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.visible = false;
      this.owner.selection = 0;
      Engine.closeMenu();
   }
}
