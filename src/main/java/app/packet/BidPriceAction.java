package app.packet;

import java.util.Vector;

public final class BidPriceAction implements Callback {
    final BuyBidMenuAction parent;

    BidPriceAction(BuyBidMenuAction parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        BuyBidMenuAction menuAction;
        // Returns when nothing is selected; otherwise asks for a price for the selected item.
        if ((menuAction = this.parent).screen.selected < 0) {
            return;
        }
        Item it = (Item) ((Vector) PriceList.groups.elementAt(PriceList.groupIndex(this.parent.screen)))
                .elementAt(this.parent.screen.selected);
        String title = "Nhập giá";
        // Same input dialog arguments as the price entry in PriceInputAction.
        AlertBox.inputBox.open(title, new BidDialog(this, it), 3, 10, true);
        InputBox vInfoDlg = AlertBox.inputBox;
        AlertBox.currentScreen = vInfoDlg;
    }
}
