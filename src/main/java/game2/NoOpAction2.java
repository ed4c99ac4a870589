/*
 * Command whose execute does nothing; it ignores its menu argument.
 */
package game2;

public final class NoOpAction2 implements Command {

    NoOpAction2(Menu menu) {
    }

    public final void execute() {
    }

}
