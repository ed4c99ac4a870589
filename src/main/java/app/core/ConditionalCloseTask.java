/*
 * Shows the queue screen only when the owner's player has one or more queued entries, and
 * otherwise does nothing.
 */
package app.core;

public final class ConditionalCloseTask implements Callback {
   private GameScreen owner;

   ConditionalCloseTask(GameScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      if(this.owner.player.queuedCount > 0) {
         QueueScreen.getInstance().show();
      }

   }
}
