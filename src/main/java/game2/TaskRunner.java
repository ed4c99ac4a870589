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
	 * Only one request is held; a second call before the loop runs replaces the first.
	 */
	public final void schedule(int taskType, Callback task, byte[] data) {
		this.taskType = taskType;
		this.task = task;
		this.data = data;
		Connection.signal();
	}

	public final void run() {
		int x;
		int y;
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
				x = flushSlot;
				y = flushA;
				ImageLoader.flushSlotData(x, y, flushB);
				flushSlot = -1;
				flushA = -1;
			}

			if (deleteSlot != -1) {
				try {
					ImageLoader.deleteSlot(deleteSlot);
				} catch (IOException ignored) {
				}

				deleteSlot = -1;
			}

			if (taskType != -1) {
				// taskType is cleared before sending, so a request scheduled during the send is
				// still seen on the next pass.
				x = taskType;
				taskType = -1;
				byte[] data = this.data;
				Connection.send(x, data);
				// The callback runs only after the data has been sent.
				task.execute();
				this.data = null;
			}

			if (closeSlot != -1) {
				x = closeSlot;
				ImageLoader.closeSlot(x);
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
