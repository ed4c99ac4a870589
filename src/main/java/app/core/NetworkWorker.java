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
     * Only one data send can be pending. Kind, callback and bytes are written together under the
     * lock, so a second call before the worker runs replaces the earlier request whole.
     */
    public final synchronized void schedule(int kind, Action callback, byte[] bytes) {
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
                // The slot is cleared only once the flush went out, so a failed one is tried again.
                try {
                    Network.flush(pendingFlush);
                    pendingFlush = -1;
                } catch (IOException e) {}
            }
            if (pendingDataKind != -1) {
                // The request is taken whole and its slot cleared before sending, so a schedule()
                // call made during the send is kept for the next pass. The callback runs after the
                // send returns.
                int kind;
                Action done;
                byte[] data;
                synchronized (this) {
                    kind = pendingDataKind;
                    done = callback;
                    data = pendingBytes;
                    pendingDataKind = -1;
                    pendingBytes = null;
                }
                if (kind != -1) {
                    Connection.send(kind, data);
                    done.execute();
                }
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
