package app.packet;

/**
 * A menu entry's, soft key's or dialog button's work.
 */
public interface Callback {
    void execute();
}
