/*
 * Restores the menu mode saved in GameScreen.savedMenuMode, asks for a redraw, selects the first
 * menu entry and closes the menu.
 */
package app.core;

public final class OpenMenuAction implements Callback {
   private GameScreen owner;

   OpenMenuAction(GameScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      GameScreen.menuMode = GameScreen.savedMenuMode;
      Engine.game.needsRedraw = true;
      this.owner.menu.select(0);
      Engine.closeMenu();
   }
}
