/*
 * Sets menu mode to 0, asks for a redraw, selects the first menu entry and closes the menu.
 */
package app.core;

public final class ClearMenuAction implements Callback {
   private GameScreen owner;

   ClearMenuAction(GameScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      GameScreen.menuMode = 0;
      Engine.game.needsRedraw = true;
      this.owner.menu.select(0);
      Engine.closeMenu();
   }
}
