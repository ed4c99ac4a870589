/*
 * An action whose execute does nothing. The panel passed to the constructor is not kept.
 */
package game;

public final class NoopAction implements Action {

    NoopAction(Panel panel) {
    }

    public void execute() {
    }
}
