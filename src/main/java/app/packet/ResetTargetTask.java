/*
 * Callback that clears the pending target on AlertBox when executed.
 */
package app.packet;

public final class ResetTargetTask implements Callback {
   ResetTargetTask(KickAction action) {
   }

   public final void execute() {
      AlertBox.pendingTarget = null;
   }
}
