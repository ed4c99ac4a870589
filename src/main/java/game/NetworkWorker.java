package game;

import game.game.GameMidlet;

import java.io.IOException;

public final class NetworkWorker implements Runnable {

    private int pendingLoadA = -1;
    private int pendingLoadB = -1;
    int pendingSaveA = -1;
    int pendingSaveB = -1;
    int pendingSaveC = -1;
    int pendingCloseId = -1;
    private int pendingDataId = -1;
    int pendingPingId = -1;
    private Action callback;
    public boolean quitRequested = false;
    private byte[] payload = null;

    /**
     * Only one send can be pending at a time; id, callback and payload are written together under
     * the lock, so a second submit before the worker runs replaces the first whole.
     */
    public final synchronized void submit(int dataId, Action callback, byte[] payload) {
        this.pendingDataId = dataId;
        this.callback = callback;
        this.payload = payload;
        Connection.wakeWorker();
    }

    @Override
    public final void run() {
        // Polls every 500 ms and handles each pending request on this thread, so network calls
        // never block the caller.
        while (true) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (this.pendingLoadA != -1 && this.pendingLoadB != -1) {
                GameUtil.loadPair(this.pendingLoadA, this.pendingLoadB);
                this.pendingLoadA = -1;
                this.pendingLoadB = -1;
            }
            if (this.pendingSaveA != -1 && this.pendingSaveB != -1) {
                // Only A and B are reset afterwards; C keeps its old value, and A and B together
                // decide whether a save runs.
                GameUtil.saveTriple(this.pendingSaveA, this.pendingSaveB, this.pendingSaveC);
                this.pendingSaveA = -1;
                this.pendingSaveB = -1;
            }
            if (this.pendingCloseId != -1) {
                // The id is cleared only once the call went out, so a failed one is tried again.
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    GameUtil.closeSession(this.pendingCloseId);
                    this.pendingCloseId = -1;
                } catch (IOException e) {
                    // empty catch
                }
            }
            if (this.pendingDataId != -1) {
                // The request is taken whole and its slot cleared before sending, so a submit made
                // during the send or the callback is kept for the next poll.
                int dataId;
                Action done;
                byte[] data;
                synchronized (this) {
                    dataId = this.pendingDataId;
                    done = this.callback;
                    data = this.payload;
                    this.pendingDataId = -1;
                    this.payload = null;
                }
                if (dataId != -1) {
                    Connection.send(dataId, data);
                    done.perform();
                }
            }
            if (this.pendingPingId != -1) {
                GameUtil.ping(this.pendingPingId);
                this.pendingPingId = -1;
            }
            if (this.quitRequested) {
                GameMidlet.instance.pauseGame();
                this.quitRequested = false;
            }
        }
    }
}
