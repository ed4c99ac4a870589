/*
 * Toggles and runs an automatic reconnect loop that drives the client from other screens through
 * the main, select and slot screens back into the game screen. execute flips autoEnabled and sends
 * a chat message built from scriptStrings; startAuto starts a worker thread only while enabled and
 * not already running. pause, used while enabled, clears the pending target, resets the main
 * screen, cancels background work and starts a wait of pauseMinutes that run honours before trying
 * again. All state is static and shared between the calling thread and the worker thread.
 */
package app.packet;

import java.util.Random;

public final class AutoPlayer implements Callback, Runnable {
   public static int loopCounter;
   public static int pendingCount;
   public static boolean autoEnabled;
   public static boolean running;
   public static int returnScreenId;
   public static boolean waitingToResume;
   public static long pauseStartTime;
   public static long pauseMinutes;
   public static int unusedState;
   public static String lastMessage;
   public static String[] scriptStrings;

   public final void execute() {
      autoEnabled = !autoEnabled;
      // The message is decoded scriptStrings[0], then [1] or [2] depending on the new state, then
      // [3].
      StringBuffer message = new StringBuffer(StringCodec.decode(scriptStrings[0]));
      lastMessage = StringCodec.decode(autoEnabled ? scriptStrings[1] : scriptStrings[2]);
      GameClient.sendMessage(message.append(lastMessage).append(StringCodec.decode(scriptStrings[3])).toString());
   }

   public static void startAuto() {
      if(autoEnabled && !running) {
         running = true;
         (new Thread(new AutoPlayer())).start();
      }
   }

   // Walks through login, character selection and map entry until the game screen is reached.
   public final void run() {
      // Each pass waits a second; any step that fails to reach its screen within 40 seconds sleeps
      // briefly and restarts the pass from the top.
      do {
         Flags.autoRunning = 1;
         Delay.sleep(1000L);
         if(waitingToResume) {
            if(AlertBox.currentScreen == AlertBox.gameScreen) {
               AlertBox.gameScreen.navigate(returnScreenId);
               running = false;
               return;
            }

            // With the default pauseMinutes of 15, the loop idles until 900000 ms have passed
            // since pause().
            if(System.currentTimeMillis() - pauseStartTime < pauseMinutes * 60L * 1000L) {
               continue;
            }

            pauseStartTime = 0L;
            waitingToResume = false;
            // Random wait of 20 to 49 seconds, checked every second; if the game screen returns
            // meanwhile, the thread navigates to returnScreenId and stops.
            int resumeDelay = (new Random()).nextInt(30) + 20;

            for(int second = 0; second < resumeDelay; ++second) {
               Delay.sleep(1000L);
               if(AlertBox.currentScreen == AlertBox.gameScreen) {
                  AlertBox.gameScreen.navigate(returnScreenId);
                  running = false;
                  return;
               }
            }

            AlertBox.pendingTarget = null;
         }

         // From any screen other than the main one, a SceneLoader on the game screen is expected
         // to lead back to the main screen.
         if(AlertBox.currentScreen != ScreenContext.getMain()) {
            (new SceneLoader(AlertBox.gameScreen)).load();
            if(!waitUntilScreen(ScreenContext.getMain())) {
               Delay.sleep(1200L);
               continue;
            }

            Delay.sleep(5000L);
         }

         if(AlertBox.currentScreen == ScreenContext.getMain()) {
            AlertBox.selectScreen.reset();
            if(!waitUntilScreen(AlertBox.selectScreen)) {
               Delay.sleep(1200L);
               continue;
            }

            Delay.sleep(5000L);
         }

         // Same 20 to 49 second random wait before opening the select screen.
         int loginDelay = (new Random()).nextInt(30) + 20;

         for(int second = 0; second < loginDelay; ++second) {
            Delay.sleep(1000L);
            if(AlertBox.currentScreen == AlertBox.gameScreen) {
               AlertBox.gameScreen.navigate(returnScreenId);
               running = false;
               return;
            }
         }

         if(AlertBox.currentScreen == AlertBox.selectScreen) {
            AlertBox.selectScreen.open();
            if(!waitUntilScreen(SceneManager2.get())) {
               Delay.sleep(1200L);
               continue;
            }

            Delay.sleep(5000L);
         }

         if(AlertBox.currentScreen == SceneManager2.get()) {
            // pendingCount picks the entry in the slot screen's items and slots; its item goes
            // into the bag and its three parts are copied to the player before saving.
            Bag.getInstance().addItem(SceneManager2.get().items[pendingCount].itemId, 1);
            AlertBox.gameScreen.player.partA = SceneManager2.get().slots[pendingCount].partA;
            AlertBox.gameScreen.player.partB = SceneManager2.get().slots[pendingCount].partB;
            AlertBox.gameScreen.player.partC = SceneManager2.get().slots[pendingCount].partC;
            Bag.getInstance().save();
            SceneManager2.get().slots = null;
            SceneManager2.cache = null;
            if(!waitUntilScreen(AlertBox.gameScreen)) {
               Delay.sleep(1000L);
               continue;
            }
         }

         // Only when the game screen is current does the pass hand over to GameStarter and clear
         // running, which ends the loop.
         if(AlertBox.currentScreen != AlertBox.gameScreen) {
            continue;
         }

         Flags.autoRunning = 0;
         (new GameStarter()).execute();
         running = false;
      } while(running);

   }

   public static void pause() {
      // Does nothing while auto is off; otherwise run treats the next passes as a timed pause.
      if(autoEnabled) {
         waitingToResume = true;
         pauseStartTime = System.currentTimeMillis();
         AlertBox.pendingTarget = null;
         ScreenContext.getMain().reset();
         BackgroundWorker.get().cancel();
      }

   }

   // Polls until the given screen is current, giving up after 40 seconds.
   private static boolean waitUntilScreen(Layout screen) {
      // Returns at once when the screen is already current; otherwise checks every 100 ms.
      if(AlertBox.currentScreen != screen) {
         long startTime = System.currentTimeMillis();

         while(true) {
            Delay.sleep(100L);
            if(AlertBox.currentScreen == screen) {
               return true;
            }

            if(System.currentTimeMillis() - startTime >= 40000L) {
               return false;
            }
         }
      } else {
         return true;
      }
   }

   /**
    * Resets every static field, including the message table, so cinitclone() must run again
    * before execute() is used.
    */
   public static void clears() {
      loopCounter = 0;
      pendingCount = 0;
      autoEnabled = false;
      running = false;
      returnScreenId = 0;
      waitingToResume = false;
      pauseStartTime = 0L;
      pauseMinutes = 0L;
      unusedState = 0;
      lastMessage = null;
      scriptStrings = null;
   }

   static {
      Static.regClass(20);
      cinitclone();
   }

   public static void cinitclone() {
      // Each entry is hex byte text that StringCodec.decode turns into one message part; execute
      // relies on this index order.
      scriptStrings = new String[]{"c4 90 c3 a3 20", "62 e1 ba ad 74 20", "74 e1 ba af 74 20", "61 75 74 6f 20 6c 6f 67 69 6e"};
      // Default length of the wait after pause() before run tries to log back in.
      pauseMinutes = 15L;
      unusedState = 0;
   }
}
