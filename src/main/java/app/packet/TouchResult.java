package app.packet;

/**
 * What one touch update found: the item under the pointer, a tap, and whether a drag goes on.
 */
public final class TouchResult {
    public int index;
    public boolean clicked;
    public boolean dragging;
}
