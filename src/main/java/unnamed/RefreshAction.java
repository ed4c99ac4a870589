/*
 * Action that simply forwards execution to its OptionPanel's refresh method.
 */
package unnamed;

public final class RefreshAction implements Action {
   private OptionPanel owner;

   RefreshAction(OptionPanel owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.refresh();
   }
}
