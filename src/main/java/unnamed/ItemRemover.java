/*
 * Callback that moves an item onto the owner's pending list, empties the selected slot and clears
 * the selection.
 */
package unnamed;

public final class ItemRemover
    implements Callback
{

    private InventoryScreen owner;
    private final InventoryItem item;

    ItemRemover(InventoryScreen owner, InventoryItem item)
    {
        this.owner = owner;
        this.item = item;
    }

    public final void run()
    {
        // The slot is emptied using selectedIndex before setSelected(-1) resets it, so this order
        // must stay.
        owner.pendingItems.addElement(item);
        InventoryScreen.getSlots(owner)[owner.selectedIndex] = null;
        owner.setSelected(-1);
    }
}
