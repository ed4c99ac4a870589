/*
 * Deactivates the owning game screen by calling setActive(false).
 */
package app.core;

public final class SetFlagTask implements Callback {
   private GameScreen owner;

   SetFlagTask(GameScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.setActive(false);
   }
}
