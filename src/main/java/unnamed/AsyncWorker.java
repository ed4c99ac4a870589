package unnamed;

import game.GameMidlet;

import java.io.IOException;

public final class AsyncWorker implements Runnable {
   /**
    * Every pending field uses -1 to mean nothing is queued; run() resets each one to -1 once
    * handled.
    */
   private int pendingFirst = -1;
   private int pendingSecond = -1;
   int pendingX = -1;
   int pendingY = -1;
   int pendingZ = -1;
   int pendingClose = -1;
   private int pendingCode = -1;
   int pendingRelease = -1;
   private Action callback;
   public boolean exitRequested = false;
   private byte[] pendingPayload = null;

   /**
    * Stores a single request with no queue, written whole under the lock, so a second call before
    * the worker runs replaces the first.
    */
   public final synchronized void schedule(int code, Action callback, byte[] payload) {
      this.pendingCode = code;
      this.callback = callback;
      this.pendingPayload = payload;
      Connection.wake();
   }

   public final void run() {
      while(true) {
         try {
            // Handles queued work at most every 500 ms; an interrupt is printed and the loop
            // carries on.
            Thread.sleep(500L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         if(this.pendingFirst != -1 && this.pendingSecond != -1) {
            ImageUtil.open(this.pendingFirst, this.pendingSecond);
            this.pendingFirst = -1;
            this.pendingSecond = -1;
         }

         // pendingZ is passed along but never reset; only X and Y decide whether a store happens.
         if(this.pendingX != -1 && this.pendingY != -1) {
            ImageUtil.store(this.pendingX, this.pendingY, this.pendingZ);
            this.pendingX = -1;
            this.pendingY = -1;
         }

         if(this.pendingClose != -1) {
            try {
               if(false) {
                  throw (IOException) null;
               }
               ImageUtil.close(this.pendingClose);
               // Cleared only once the close went through, so a failed one is tried again.
               this.pendingClose = -1;
            } catch (IOException e) {
            }
         }

         if(this.pendingCode != -1) {
            // The request is taken whole and its slot cleared before sending, so a schedule() made
            // while the send runs is kept for the next pass.
            int code;
            Action done;
            byte[] payload;
            synchronized (this) {
               code = this.pendingCode;
               done = this.callback;
               payload = this.pendingPayload;
               this.pendingCode = -1;
               this.pendingPayload = null;
            }
            if (code != -1) {
               Connection.send(code, payload);
               // The callback runs on this worker thread, right after the send.
               done.execute();
            }
         }

         if(this.pendingRelease != -1) {
            ImageUtil.release(this.pendingRelease);
            this.pendingRelease = -1;
         }

         if(this.exitRequested) {
            GameMidlet.instance.exit();
            this.exitRequested = false;
         }
      }
   }
}
