/*
 * Callback that asks the GameUI's panel to refresh when run.
 */
package app.packet;

public final class RefreshAction implements Callback {
   private GameUI context;

   RefreshAction(GameUI context) {
      this.context = context;
   }

   public final void execute() {
      this.context.panel.refresh();
   }
}
