/*
 * Callback that performs no action when executed; the constructor keeps nothing.
 */
package app.packet;

public final class NoOpTask implements Callback {
   NoOpTask(TabPanel panel) {
   }

   public final void execute() {
   }
}
