/*
 * Submits the price list's selected index with this action's option to the bag, following the
 * chain from dialog to bid action to menu action to list, then refreshes the alert box.
 */
package app.packet;

public final class ConfirmPriceAction implements Callback {
    private BidDialog parent;
    private final int option;

    ConfirmPriceAction(BidDialog parent, int option) {
        this.parent = parent;
        this.option = option;
    }

    @Override
    public final void execute() {
        // The selection is read again at confirm time, and a negative one sends nothing.
        if (this.parent.action.parent.screen.selected < 0) {
            return;
        }
        Bag.getInstance().submit(this.parent.action.parent.screen.selected, 0, this.option);
        AlertBox.refresh();
    }
}
