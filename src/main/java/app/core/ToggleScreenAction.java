/*
 * Closes the menu and flips full-screen mode like ResetScreenAction, except that the menu mode is
 * restored from savedMenuMode instead of being set to 0.
 */
package app.core;

public final class ToggleScreenAction implements Callback {
   private OptionsScreen owner;

   ToggleScreenAction(OptionsScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      Engine.closeMenu();
      // A reload is flagged only when the switch starts from non-full-screen with
      // ScreenState.changed set, and that flag is then cleared.
      if(!Engine.fullScreen && ScreenState.changed) {
         this.owner.needsReload = true;
         ScreenState.changed = false;
      }

      GameScreen.menuMode = GameScreen.savedMenuMode;
      Engine.fullScreen = !Engine.fullScreen;
      Engine.canvas.sizeChanged(0, 0);
      Engine.toggleRequested = false;
   }
}
