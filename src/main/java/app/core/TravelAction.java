/*
 * Travels to one entry of a packed table of three shorts per destination: the value passed as
 * travel's first argument, then x, then y. Index 2, for example, reads coords[6], [7] and [8]. It
 * then clears the map view, reloads and sets the location name from names at the same index.
 */
package app.core;

public final class TravelAction implements Callback {
   private final short[] coords;
   private final int index;
   private final String[] names;

   TravelAction(GameScreen owner, short[] coords, int index, String[] names) {
      this.coords = coords;
      this.index = index;
      this.names = names;
   }

   public final void run() {
      short x = this.coords[this.index * 3 + 1];
      short y = this.coords[this.index * 3 + 2];
      Inventory.getInstance().travel(this.coords[this.index * 3], x, y);
      MapView.getInstance().clear();
      Util.reload();
      GameScreen.locationName = this.names[this.index];
   }
}
