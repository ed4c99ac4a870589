/*
 * Leaves the current map, resets the map loader, loads the menu's home map at 0, 0, then clears
 * GameScreen's loading and waiting flags.
 */
package unnamed;

public final class ResetStateAction implements Callback {
    private GameScreen menu;

    ResetStateAction(GameScreen menu) {
        this.menu = menu;
    }

    public final void run() {
        Requests.getInstance().leaveMap();
	MapLoader.getInstance().reset();
        MapLoader.getInstance().load(menu.homeMap, 0, 0);			
			GameScreen.loading = false;
			GameScreen.waiting = false;
      }
}
