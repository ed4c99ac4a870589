package app.packet;

/**
 * Where a list is scrolled to and which of its rows is selected.
 */
public final class ListState {
    /**
     * A new state starts with both values at 0.
     */
    public int scroll;
    public int selected;
}
