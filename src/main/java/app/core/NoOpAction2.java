/*
 * Does nothing when run; the constructor ignores its menu argument.
 */
package app.core;

public final class NoOpAction2 implements Action {

    NoOpAction2(Menu menu) {
    }

    // does nothing
    public final void execute() {
    }
}
