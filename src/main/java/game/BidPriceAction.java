package game;

import java.util.Vector;

public final class BidPriceAction implements Action {

    final BuyMenuAction buyMenu;

    BidPriceAction(BuyMenuAction menu) {
        this.buyMenu = menu;
    }

    public final void perform() {
        BuyMenuAction menu = this.buyMenu;
        PriceList shop = menu.shop;
        // Nothing to bid on without a selection.
        if (shop.selectedIndex < 0) {
            return;
        }
        BuyMenuAction menu1 = this.buyMenu;
        PriceList shop1 = menu1.shop;
        BuyMenuAction menu2 = this.buyMenu;
        PriceList shop2 = menu2.shop;
        // Takes the item before opening the input, so the bid stays tied to it even if the
        // selection changes.
        Item item = (Item) ((Vector) PriceList.categories.elementAt(PriceList.categoryIndex(shop1))).elementAt(shop2.selectedIndex);
        GameScreen2.inputBox.open("Nhập giá", new BidDialog(this, item), 3, 10, true);
        GameScreen2.currentScreen = GameScreen2.inputBox;
    }
}
