/*
 * Menu callback that forwards to the option panel's activate method, holding only its target.
 */
package app.packet;

public final class InvokeAction implements Callback {
    private OptionPanel target;

    InvokeAction(OptionPanel target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        this.target.activate();
    }
}
