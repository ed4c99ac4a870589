package app.core;

import app.core.game.GameMidlet;

import java.io.IOException;

/**
 * Polled job slots. -1 means empty, and run() clears each slot after handling it.
 */
public final class NetworkWorker implements Runnable {
    private int pendingLoadId = -1;
    private int pendingLoadSlot = -1;
    int pendingSaveId = -1;
    int pendingSaveSlot = -1;
    int pendingSaveData = -1;
    int pendingFlush = -1;
    private int pendingDataKind = -1;
    int pendingDelete = -1;
    private Action callback;
    public boolean pendingQuit = false;
    private byte[] pendingBytes = null;//mảng byte dữ liệu cần gửi đi

    /**
     * Only one data send can be pending. A second call before the worker runs overwrites the kind,
     * callback and bytes.
     */
    public final void schedule(int kind, Action callback, byte[] bytes) {
        pendingDataKind = kind;
        this.callback = callback;
        pendingBytes = bytes;
        Connection.wake();
    }

    public final void run() {
        while (true) {
            try {
                // The worker polls every 500 ms, so any request waits up to half a second.
                Thread.sleep(500L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            // Runs only once both id and slot are set; setting just one leaves it pending.
            if (pendingLoadId != -1 && pendingLoadSlot != -1) {
                Network.load(pendingLoadId, pendingLoadSlot);
                pendingLoadId = pendingLoadSlot = -1;
            }
            if (pendingSaveId != -1 && pendingSaveSlot != -1) {
                // pendingSaveData is not reset after the save, so a later save without a new value
                // reuses it.
                Network.save(pendingSaveId, pendingSaveSlot, pendingSaveData);
                pendingSaveId = pendingSaveSlot = -1;
            }
            if (pendingFlush != -1) {
                try {
                    Network.flush(pendingFlush);
                } catch (IOException e) {}
                pendingFlush = -1;
            }
            if (pendingDataKind != -1) {
                // Clears the kind before sending, so a schedule() call made during the send is
                // kept for the next pass. The callback runs after the send returns.
                int i = pendingDataKind;
                pendingDataKind = -1;
                Connection.send(i, pendingBytes);
                callback.execute();
                pendingBytes = null;
            }
            if (pendingDelete != -1) {
                Network.delete(pendingDelete);
                pendingDelete = -1;
            }
            if (pendingQuit) {
                GameMidlet.instance.quit();
                pendingQuit = false;
            }
        }
    }
}
