/*
 * Places a bid of the stored amount on the item highlighted in the shop, reached through the
 * dialog's bid action, and then redraws the screen.
 */
package game;

public final class ConfirmBidAction implements Action {

    private BidDialog bidDialog;
    private final int amount;

    ConfirmBidAction(BidDialog dialog, int value) {
        this.bidDialog = dialog;
        this.amount = value;
    }

    public final void perform() {
        if (this.bidDialog.bidPrice.buyMenu.shop.selectedIndex < 0) {
            return;
        }
        // The index is read again at confirm time, not when the dialog opened.
        Session.current().placeBid(this.bidDialog.bidPrice.buyMenu.shop.selectedIndex, 0, this.amount);
        GameScreen2.redraw();
    }
}
