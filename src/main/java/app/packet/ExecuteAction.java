/*
 * Menu callback that forwards to the option panel's apply method, holding only its target.
 */
package app.packet;

public final class ExecuteAction implements Callback {
    private OptionPanel target;

    ExecuteAction(OptionPanel target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        this.target.apply();
    }
}
