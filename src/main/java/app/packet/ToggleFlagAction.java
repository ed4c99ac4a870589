/*
 * Menu callback that flips the option panel's enabled flag, reading it with isEnabled and writing
 * the negation through setEnabled.
 */
package app.packet;

public final class ToggleFlagAction implements Callback {
    private OptionPanel target;

    ToggleFlagAction(OptionPanel target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        OptionPanel.setEnabled(this.target, !OptionPanel.isEnabled(this.target));
    }
}
