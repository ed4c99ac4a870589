/*
 * Closes the inventory, clears the map view and reloads the owner's map at 0,0, then unlocks the
 * view and clears its busy flag.
 */
package app.core;

public final class ResetViewAction implements Callback {
   private GameScreen owner;

   ResetViewAction(GameScreen owner) {
      // Keeps the GameScreen whose mapId is reloaded in run.
      this.owner = owner;
   }

   public final void run() {
      Inventory.getInstance().close();
      MapView.getInstance().clear();
      MapView.getInstance().load(this.owner.mapId, 0, 0);
      GameScreen.viewLocked = false;
      GameScreen.viewBusy = false;
   }
}
