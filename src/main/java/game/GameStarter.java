/*
 * Starts a session. It resets the load step and the sync count, sets a deadline 30 seconds ahead
 * and filters the inventory. It then puts the controller in mode 2, starts a BackgroundLoader
 * thread with mode 1, and shows the HUD. Only the first run, while initCount is 0, also enables
 * SessionInfo and records the player's home map. Every run increments initCount.
 */
package game;

public final class GameStarter
implements Action {
	public static int initCount;

	GameStarter() {
	}

	public final void run() {
		if (initCount == 0) {
			LoadProgress.step = 0;
			Timeout.deadline = 30000 + System.currentTimeMillis();
			SyncState.count = 0;
			SessionInfo.enabled = true;
			SessionInfo.homeMap = GameMain.screen.player.homeMap;
			Inventory.filterItems();
			GameMain.controller.setMode(2);
			BackgroundLoader.mode = 1;
			// The mode is set before the thread is started.
			new Thread(new BackgroundLoader()).start();
			GameMain.controller.enabled = true;
			Hud.visible = true;
			++initCount;
		} else {
			LoadProgress.step = 0;
			Timeout.deadline = 30000 + System.currentTimeMillis();
			SyncState.count = 0;
			Inventory.filterItems();
			GameMain.controller.setMode(2);
			BackgroundLoader.mode = 1;
			new Thread(new BackgroundLoader()).start();
			GameMain.controller.enabled = true;
			Hud.visible = true;
			++initCount;
		}
	}

	public static void clearStatics() {
		initCount = 0;
	}

	static {
		// The class registers with Static as 15. initCount is zeroed both here and by
		// clearStatics.
		Static.regClass(15);
		GameStarter.initStatics();
	}

	public static void initStatics() {
		initCount = 0;
	}
}
