package app.packet;

/**
 * The auto-play loop. While its mode is 1 and auto mode is on it asks the server every few seconds
 * to play a round at the auto level; it ends when the link drops, or when a newer loop starts.
 */
public final class LoadTask implements Runnable {
    public static int mode;
    /** The loop started last. */
    private static LoadTask current;

    LoadTask() {
        // Making a newer loop replaces this one, which ends at its next check of current.
        current = this;
    }

    public void run() {
        while (mode == 1 && AutoMode.enabled && current == this) {
            // Sleeps before each request, so a round is asked for at most every three seconds.
            Delay.sleep(3000L);
            if (!Bag.getInstance().connection.isOpen()) {
                ErrorCounter.count++;
                // A closed connection is counted once and ends the loop.
                break;
            }
            if (!SyncState.active || AlertBox.currentScreen != AlertBox.gameScreen || current != this) {
                // An inactive sync or another screen skips the round without ending the loop.
                continue;
            }
            Bag.getInstance().autoPlay(AutoMode.level);
            RequestCounter.count++;
        }
        // Only the newest loop resets the state, so an older loop ending does not stop a newer
        // one.
        if (current == this) {
            SyncState.active = false;
            AlertBox.gameScreen.shown = false;
        }
    }
}
