/*
 * Action that, when executed, calls apply() on the Settings object given at construction.
 */
package app.core;

public final class ActivateAction implements Action {
    private Settings owner;

    ActivateAction(Settings owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.apply();
    }
}
