/*
 * Callback that starts a session. It zeroes the session step and frame counter, sets a deadline
 * 30000 ms ahead, resets the preloader and puts the controller in mode 2. It then sets the worker
 * state to 1, starts a new BackgroundWorker thread, activates the controller and requests a
 * redraw. Only the first call after startCount is zeroed also enables player sync with the
 * player's rank.
 */
package game2;

public final class GameStarter implements Callback {
	/**
	 * Static, so the count persists across instances until clears or class initialisation zeroes
	 * it.
	 */
	public static int startCount;
	static { 
		Static.regClass(15); 
		cinitclone();
		}
	public void execute() {
		if (startCount == 0) {
			SessionState.step = 0;
			Timeout.deadline = System.currentTimeMillis() + 30000L;
			FrameCounter.count = 0;
			PlayerSync.enabled = true;
			PlayerSync.value = Dialog.world.player.rank;
			Preloader.reset();
			Dialog.controller.setMode(2);
			// The state is set before the thread starts, so the worker sees 1 when it runs.
			BackgroundWorker.state = 1;
			new Thread(new BackgroundWorker()).start();
			Dialog.controller.active = true;
			Redraw.pending = true;
			startCount++;
		} else {
			SessionState.step = 0;
			Timeout.deadline = System.currentTimeMillis() + 30000L;
			FrameCounter.count = 0;
			Preloader.reset();
			Dialog.controller.setMode(2);
			BackgroundWorker.state = 1;
			new Thread(new BackgroundWorker()).start();
			Dialog.controller.active = true;
			Redraw.pending = true;
			startCount++;
		}
	}
	GameStarter() { }
	public static void cinitclone() { startCount = 0; }
	public static void clears() { startCount = 0; }
}
