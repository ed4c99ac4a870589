/*
 * Shows inventory page 6, then closes the menu.
 */
package app.core;

public final class ExitToMenuAction implements Callback {
   ExitToMenuAction(GameScreen owner) {
   }

   public final void run() {
      Inventory.getInstance().showPage(6);
      Engine.closeMenu();
   }
}
