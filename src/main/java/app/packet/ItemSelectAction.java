/*
 * Adds the chosen entry to the bag, resets the item view, refreshes the item table and records the
 * entry's name as the selected name.
 */
package app.packet;

public final class ItemSelectAction implements Callback {
    private final short[] data;
    private final int index;
    private final String[] names;

    ItemSelectAction(GameClient menu, short[] data, int index, String[] names) {
        this.data = data;
        this.index = index;
        this.names = names;
    }

    public final void execute() {
        // entries are stored as triples in data
        short level = data[index * 3 + 1];
        short quantity = data[index * 3 + 2];

        // Entry 2 reads data[6], data[7] and data[8] as id, level and quantity, while names is
        // indexed by entry, not by data position.
        Bag.getInstance().addItem(data[index * 3], level, quantity);
        ItemView.getInstance().reset();
        ItemTable.refresh();
        GameClient.selectedName = names[index];
    }
}
