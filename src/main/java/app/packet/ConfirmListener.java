package app.packet;

/**
 * Buys the selected number once the player said yes.
 */
public final class ConfirmListener implements Callback {
    private final BuyConfirmAction action;

    ConfirmListener(BuyConfirmAction action) {
        this.action = action;
    }

    public void execute() {
        NumberList list = action.list;
        // Reads the selection when yes is chosen, not when the box opened, so the list must still
        // hold that row.
        Bag.getInstance().buyNumber((String) list.items.elementAt(list.selectedIndex));
    }
}
