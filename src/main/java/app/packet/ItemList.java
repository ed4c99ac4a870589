/*
 * Holds a list of items plus a selection index and a scroll offset; the two-list form keeps extra
 * and sub lists and uses the extra list as the items.
 */
package app.packet;

import java.util.Vector;

public final class ItemList {
    public Vector items = new Vector();
    public Vector subItems = new Vector();
    public Vector extraItems = new Vector();
    public byte selected = 0;
    public byte offset = 0;

    public ItemList(Vector items) {
        this.items = items;
    }

    /**
     * After this constructor, items and extraItems refer to the same Vector.
     */
    public ItemList(Vector extraItems, Vector subItems) {
        this.extraItems = extraItems;
        this.subItems = subItems;
        this.items = extraItems;
    }
}
