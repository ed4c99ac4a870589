package game;

public final class ConfirmBidAction implements Action {

    private BidDialog bidDialog;
    private final int amount;

    ConfirmBidAction(BidDialog dialog, int value) {
        this.bidDialog = dialog;
        this.amount = value;
    }

    public final void perform() {
        BidDialog dialog = this.bidDialog;
        BidPriceAction bidPrice = dialog.bidPrice;
        BuyMenuAction menu = bidPrice.buyMenu;
        PriceList shop = menu.shop;
        // The selection is checked again at confirm time, because it may have been cleared while
        // the dialog was open.
        if (shop.selectedIndex < 0) {
            return;
        }
        BidDialog dialog1 = this.bidDialog;
        BidPriceAction bidPrice1 = dialog1.bidPrice;
        BuyMenuAction menu1 = bidPrice1.buyMenu;
        PriceList shop1 = menu1.shop;
        // The bid goes to the current row index, which may differ from the row used when the
        // dialog opened.
        Session.current().placeBid(shop1.selectedIndex, 0, this.amount);
        GameScreen2.redraw();
    }
}
