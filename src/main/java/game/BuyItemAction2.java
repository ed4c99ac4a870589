package game;

import java.util.Vector;

public final class BuyItemAction2 implements Action {

    private BuyMenuAction menu;

    BuyItemAction2(BuyMenuAction menu) {
        this.menu = menu;
    }

    public final void perform() {
        BuyMenuAction menu = this.menu;
        PriceList shop = menu.shop;
        // Nothing to buy without a selection.
        if (shop.selectedIndex < 0) {
            return;
        }
        BuyMenuAction menu1 = this.menu;
        PriceList shop1 = menu1.shop;

        BuyMenuAction menu2 = this.menu;
        PriceList shop2 = menu2.shop;

        BuyMenuAction menu3 = this.menu;
        PriceList shop3 = menu3.shop;

        // Selects in mode 0, the same as SelectItemAction.
        shop1.select(0, (Item) ((Vector) PriceList.categories.elementAt(PriceList.categoryIndex(shop2))).elementAt(shop3.selectedIndex));
    }
}
