package app.packet;

/**
 * A menu entry's, soft key's or dialog button's work. Implementors write it as either run() or
 * execute(); each form forwards to the other, so callers may use either.
 */
public interface Callback {
    default void execute() {
        run();
    }

    default void run() {
        execute();
    }
}
