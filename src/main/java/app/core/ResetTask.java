package app.core;

/**
 * Callback that refreshes the game and moves the owner cursor back to row 0, column 0.
 */
public final class ResetTask implements Callback {
   private Cursor owner;

   ResetTask(Cursor owner) {
      this.owner = owner;
   }

   public final void run() {
      Engine.game.refresh();
      Cursor cursor = this.owner;
      this.owner.row = 0;
      cursor.column = 0;
   }
}
