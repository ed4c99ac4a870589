/*
 * Action that calls end() on the Settings object given at construction.
 */
package app.core;

public final class EndAction implements Action {
    private Settings owner;

    EndAction(Settings owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.end();
    }
}
