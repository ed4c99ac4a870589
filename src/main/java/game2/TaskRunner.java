package game2;

import game2.game.GameMidlet;

import java.io.IOException;

/**
 * Background worker. Other code sets the request fields, and this loop handles each one within
 * about 500 ms.
 */
public final class TaskRunner implements Runnable {
	
	private int pendingX = -1;
	
	private int pendingY = -1;
	
	public TaskRunner() {
		flushSlot = -1;
		flushA = -1;
		flushB = -1;
		deleteSlot = -1;
		taskType = -1;
		closeSlot = -1;
		quitApp = false;
		data = null;
	}
	
	int flushSlot;
	
	int flushA;
	
	int flushB;
	
	int deleteSlot;
	
	private int taskType;
	
	int closeSlot;
	
	private Callback task;
	
	public boolean quitApp;
	
	private byte[] data;

	/**
	 * Only one request is held; type, callback and data are written together under the lock, so a
	 * second call before the loop runs replaces the first whole.
	 */
	public final synchronized void schedule(int taskType, Callback task, byte[] data) {
		this.taskType = taskType;
		this.task = task;
		this.data = data;
		Connection.signal();
	}

	public final void run() {
		int type;
		while (true) {
			try {
				Thread.sleep(500L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (pendingX != -1 && pendingY != -1) {
				ImageLoader.flushPending(pendingX, pendingY);
				pendingX = -1;
				pendingY = -1;
			}

			// flushB is not reset here; it is used only together with flushSlot and flushA.
			if (flushSlot != -1 && flushA != -1) {
				ImageLoader.flushSlotData(flushSlot, flushA, flushB);
				flushSlot = -1;
				flushA = -1;
			}

			if (deleteSlot != -1) {
				// The slot is cleared only once the delete went through, so a failed one is tried
				// again.
				try {
					ImageLoader.deleteSlot(deleteSlot);
					deleteSlot = -1;
				} catch (IOException ignored) {
				}
			}

			if (taskType != -1) {
				// The request is taken whole and its slot cleared before sending, so a request
				// scheduled during the send or the callback is kept for the next pass.
				Callback done;
				byte[] data;
				synchronized (this) {
					type = taskType;
					done = task;
					data = this.data;
					taskType = -1;
					this.data = null;
				}
				if (type != -1) {
					Connection.send(type, data);
					// The callback runs only after the data has been sent.
					done.execute();
				}
			}

			if (closeSlot != -1) {
				ImageLoader.closeSlot(closeSlot);
				closeSlot = -1;
			}

			// Exit is checked last, so the other requests from this pass are handled first.
			if (quitApp) {
				GameMidlet.instance.exit();
				quitApp = false;
			}
		}
	}
}
