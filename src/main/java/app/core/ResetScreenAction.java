/*
 * Closes the menu and flips full-screen mode. Before the flip it marks the options screen for
 * reload if a screen change is pending while not full-screen. It then sets menu mode 0, forces a
 * size recalculation and clears the toggle request.
 */
package app.core;

public final class ResetScreenAction implements Callback {
   private OptionsScreen owner;

   ResetScreenAction(OptionsScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      Engine.closeMenu();
      // The pending-change flag is consumed here, so the reload is requested once per change.
      if(!Engine.fullScreen && ScreenState.changed) {
         this.owner.needsReload = true;
         ScreenState.changed = false;
      }

      GameScreen.menuMode = 0;
      Engine.fullScreen = !Engine.fullScreen;
      Engine.canvas.sizeChanged(0, 0);
      Engine.toggleRequested = false;
   }
}
