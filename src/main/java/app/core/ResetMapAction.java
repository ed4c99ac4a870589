/*
 * Shows inventory page 6 and closes the menu, as ExitToMenuAction does.
 */
package app.core;

public final class ResetMapAction implements Callback {
   ResetMapAction(OptionsScreen owner) {
   }

   public final void run() {
      Inventory.getInstance().showPage(6);
      Engine.closeMenu();
   }
}
