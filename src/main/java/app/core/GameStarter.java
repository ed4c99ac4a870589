/*
 * Starts a game session. It resets the start step and frame ticks and sets the heartbeat deadline
 * 30 seconds ahead. It then tags items by category, sets session state 2 and starts a LoaderTask
 * thread in mode 1 before marking the session active and started. Only the first run after
 * cinitclone or clears also enables autosave and copies the player's preference. startCount counts
 * the runs.
 */
package app.core;

public final class GameStarter implements Callback {
   public static int startCount;

   static {
      Static.regClass(15);
      cinitclone();
   }

   public static void cinitclone() {
      startCount = 0;
   }

   GameStarter() {
   }

   public final void run() {
      // Autosave is switched on and given the player's preference only while startCount is still
      // 0.
      if(startCount == 0) {
         StartState.step = 0;
         Heartbeat.nextTime = System.currentTimeMillis() + 30000L;
         FrameClock.ticks = 0;
         AutoSave.enabled = true;
         AutoSave.preference = Engine.game.player.preference;
         ItemTagFilter.tagItemsByCategory();
         Engine.session.setState(2);
         // The mode is set before the loader thread is created and started.
         LoaderTask.mode = 1;
         (new Thread(new LoaderTask())).start();
         Engine.session.active = true;
         GameState.started = true;
         ++startCount;
      } else {
         StartState.step = 0;
         Heartbeat.nextTime = System.currentTimeMillis() + 30000L;
         FrameClock.ticks = 0;
         ItemTagFilter.tagItemsByCategory();
         Engine.session.setState(2);
         LoaderTask.mode = 1;
         (new Thread(new LoaderTask())).start();
         Engine.session.active = true;
         GameState.started = true;
         ++startCount;
      }

   }

   public static void clears() {
      startCount = 0;
   }
}
