/*
 * Action that simply forwards execution to its OptionPanel's activate method.
 */
package unnamed;

public final class ActivateAction implements Action {
   private OptionPanel owner;

   ActivateAction(OptionPanel owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.activate();
   }
}
