/*
 * Starts a play session. It resets sync and frame timing, schedules the next heartbeat 30 seconds
 * ahead, filters the inventory, sets session state 2 and launches a LoaderTask thread in mode 1.
 * Only while startCount is 0 does it also mark the zone dirty and take the player's zone id.
 */
package unnamed;

public final class GameStarter implements Callback {
	public static int startCount;

       
	GameStarter() {
	}

        public final void run() {
		if (startCount == 0) {
			SyncState.step = 0;
			Heartbeat.nextTime = System.currentTimeMillis() + 30000L;
			FrameTimer.elapsed = 0;
			ZoneState.dirty = true;
			ZoneState.zoneId = Game.scene.player.zoneId;
			Inventory.filterItems();
			Game.session.setState(2);
			// Set before the thread starts so the task reads mode 1.
			LoaderTask.mode = 1;
			new Thread(new LoaderTask()).start();
			Game.session.active = true;
			Hud.refresh = true;
			startCount++;
		} else {
			SyncState.step = 0;
			Heartbeat.nextTime = System.currentTimeMillis() + 30000L;
			FrameTimer.elapsed = 0;
			Inventory.filterItems();
			Game.session.setState(2);
			LoaderTask.mode = 1;
			new Thread(new LoaderTask()).start();
			Game.session.active = true;
			Hud.refresh = true;
			startCount++;
		}
	}      

	public static void clears() {
		startCount = 0;
	}
   static {
      Static.regClass(15);
      cinitclone();
   }
	
	public static void cinitclone(){
		startCount=0;
	}
}
