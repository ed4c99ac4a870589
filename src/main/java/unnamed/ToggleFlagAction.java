/*
 * Flips the owner OptionPanel's enabled flag by reading it and writing back its negation through
 * OptionPanel's static accessors.
 */
package unnamed;

public final class ToggleFlagAction implements Action {
   private OptionPanel owner;

   ToggleFlagAction(OptionPanel owner) {
      this.owner = owner;
   }

   public final void execute() {
      OptionPanel.setEnabled(this.owner, !OptionPanel.isEnabled(this.owner));
   }
}
