/*
 * Refreshes the game and moves the cursor back to row 0, column 0.
 */
package app.core;

public final class ResetTask implements Callback {
   private Cursor owner;

   ResetTask(Cursor owner) {
      this.owner = owner;
   }

   public final void run() {
      Engine.game.refresh();
      this.owner.row = 0;
      this.owner.column = 0;
   }
}
