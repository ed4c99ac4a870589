/*
 * Callback that starts a game session. It zeroes the request and error counters, schedules the
 * next keep-alive 30 seconds ahead, highlights items, puts the game screen in mode 2 and launches
 * a LoadTask thread in load mode 1. initCount counts the calls, and only the first call also
 * enables auto mode at the player's auto level.
 */
package app.packet;

public final class GameStarter implements Callback {
    public static int initCount;

    static {
        Static.regClass(15);
        cinitclone();
    }

    public static void cinitclone() {
        initCount = 0;
    }

    GameStarter() {}

    public final void execute() {
        // only the first start switches on auto mode
        if (initCount == 0) {
            RequestCounter.count = 0;
            KeepAlive.nextTime = System.currentTimeMillis() + 30000L;
            ErrorCounter.count = 0;
            AutoMode.enabled = true;
            AutoMode.level = AlertBox.gameScreen.player.autoLevel;
            ItemHighlighter.highlightItems();
            AlertBox.gameScreen.setMode(2);
            // The mode is assigned before the thread starts, and Thread.start makes earlier writes
            // visible to the new thread.
            LoadTask.mode = 1;
            // Each call starts a new LoadTask thread; the one started before it stops.
            new Thread(new LoadTask()).start();
            AlertBox.gameScreen.shown = true;
            SyncState.active = true;
            initCount++;
        } else {
            RequestCounter.count = 0;
            KeepAlive.nextTime = System.currentTimeMillis() + 30000L;
            ErrorCounter.count = 0;
            ItemHighlighter.highlightItems();
            AlertBox.gameScreen.setMode(2);
            LoadTask.mode = 1;
            new Thread(new LoadTask()).start();
            AlertBox.gameScreen.shown = true;
            SyncState.active = true;
            initCount++;
        }
    }

    public static void clears() {
        initCount = 0;
    }
}
