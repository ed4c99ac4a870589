/*
 * Opens the numeric input box for the item highlighted in the shop's price list. It passes in a
 * BidDialog that keeps this action, so the later confirm step can reach the same shop.
 */
package game;

import java.util.Vector;

public final class BidPriceAction implements Action {

    final BuyMenuAction buyMenu;

    BidPriceAction(BuyMenuAction menu) {
        this.buyMenu = menu;
    }

    public final void perform() {
        // A negative index means no item is highlighted, so no box opens.
        if (this.buyMenu.shop.selectedIndex < 0) {
            return;
        }
        // The item comes from the category vector that PriceList.categoryIndex picks for this
        // shop, at the highlighted position.
        Item item = (Item) ((Vector) PriceList.categories.elementAt(PriceList.categoryIndex(this.buyMenu.shop))).elementAt(this.buyMenu.shop.selectedIndex);
        GameScreen2.inputBox.open("Nhập giá", new BidDialog(this, item), 3, 10, true);
        GameScreen2.currentScreen = GameScreen2.inputBox;
    }
}
