package app.packet;

import java.util.Vector;

/**
 * The player's items, as the server last listed them.
 */
public final class ItemList2 {
    public static Vector items = new Vector();
}
