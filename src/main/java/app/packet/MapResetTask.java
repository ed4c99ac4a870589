/*
 * Callback that resets the game screen whenever it is executed.
 */
package app.packet;

public final class MapResetTask implements Callback {
   MapResetTask(GameClient game) {
   }

   public final void execute() {
      AlertBox.gameScreen.reset();
   }
}
