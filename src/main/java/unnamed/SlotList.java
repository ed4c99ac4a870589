/*
 * Holds item vectors with a byte index and offset; the two-vector constructor makes items the very
 * same Vector as primary.
 */
package unnamed;

import java.util.Vector;

public final class SlotList  {
    public Vector items = new Vector();
    public Vector extras = new Vector();
    public Vector primary = new Vector();
    public byte index = 0;
    public byte offset = 0;
    public SlotList(Vector items){
	this.items = items;
    }
    public SlotList(Vector primary, Vector extras){
	this.primary = primary;
	this.extras = extras;
	items = this.primary;
    }
}
