package app.packet;

/**
 * The auto-play loop. While its mode is 1 and auto mode is on it asks the server every few seconds
 * to play a round at the auto level, and keeps the link alive; it ends when the link drops.
 */
public final class LoadTask implements Runnable {
    public static int mode;

    public void run() {
        while (mode == 1 && AutoMode.enabled) {
            Delay.sleep(3000L);
            if (!SyncState.active || AlertBox.currentScreen != AlertBox.gameScreen) {
                continue;
            }
            if (!Bag.getInstance().connection.isOpen()) {
                ErrorCounter.count++;
                break;
            }
            Bag.getInstance().autoPlay(AutoMode.level);
            RequestCounter.count++;
        }
        SyncState.active = false;
        AlertBox.gameScreen.shown = false;
    }
}
