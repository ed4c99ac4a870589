package app.packet;

import app.packet.game.GameMidlet;

import java.io.IOException;

/**
 * Polls every 500 ms and runs whatever work the other threads left in its fields; -1 marks a slot
 * as empty.
 */
public final class BackgroundWorker implements Runnable {
	private int pairFirst = -1;
	private int pairSecond = -1;
	int tripleFirst = -1;
	int tripleSecond = -1;
	int tripleThird = -1;
	int singleCode = -1;
	private int pendingMode = -1;
	private Callback callback;
	private byte[] payload = null;
	int pendingDigit = -1;
	public boolean quitRequested = false;

	/**
	 * Mode, callback and payload are written together under the lock, so a second call before the
	 * next poll replaces the earlier request whole.
	 */
	public final synchronized void schedule(int mode, Callback callback, byte[] payload) {
		this.pendingMode = mode;
		this.callback = callback;
		this.payload = payload;
		Connection.wake();
	}

	/** The worker the MIDlet started. */
	public static BackgroundWorker get() {
		return GameMidlet.worker;
	}

	/** Drops the request that is scheduled and not sent yet. */
	public final synchronized void cancel() {
		this.pendingMode = -1;
		this.payload = null;
	}

	@Override
	public final void run() {
		while (true) {
			try {
				Thread.sleep(500L);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
			if (this.pairFirst != -1 && this.pairSecond != -1) {
				GameUtil.processPair(this.pairFirst, this.pairSecond);
				this.pairFirst = -1;
				this.pairSecond = -1;
			}
			// Only the first two slots gate and are reset; tripleThird keeps its last value.
			if (this.tripleFirst != -1 && this.tripleSecond != -1) {
				GameUtil.processTriple(this.tripleFirst, this.tripleSecond, this.tripleThird);
				this.tripleFirst = -1;
				this.tripleSecond = -1;
			}
			if (this.singleCode != -1) {
				// The slot is cleared only once the flush went out, so a failed one is tried again.
				try {
					GameUtil.processCode(this.singleCode);
					this.singleCode = -1;
				} catch (IOException iOException) {
				}
			}
			if (this.pendingMode != -1) {
				// The request is taken whole and its slot cleared before sending, so a schedule made
				// during send or the callback is kept for the next poll.
				int mode;
				Callback done;
				byte[] data;
				synchronized (this) {
					mode = this.pendingMode;
					done = this.callback;
					data = this.payload;
					this.pendingMode = -1;
					this.payload = null;
				}
				if (mode != -1) {
					Connection.send(mode, data);
					done.execute();
				}
			}
			if (this.pendingDigit != -1) {
				GameUtil.processDigit(this.pendingDigit);
				this.pendingDigit = -1;
			}
			if (this.quitRequested) {
				GameMidlet.INSTANCE.shutdown();
				this.quitRequested = false;
			}
		}
	}
}
