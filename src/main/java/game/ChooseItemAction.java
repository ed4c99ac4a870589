package game;

import java.util.Vector;

public final class ChooseItemAction implements Action {

    private ShopController shop;

    ChooseItemAction(ShopController tab) {
        this.shop = tab;
    }

    public final void perform() {
        ShopController tab = this.shop;
        ItemCategory cat = tab.category;
        // A negative index means nothing is selected, so there is nothing to choose.
        if (cat.shop.selectedIndex < 0) {
            return;
        }

        ShopController tab1 = this.shop;
        ItemCategory cat1 = tab1.category;

        ShopController tab2 = this.shop;
        ItemCategory cat2 = tab2.category;

        // Looks up the item in the price list of this shop's category at the selected row, then
        // selects it in mode 1.
        cat1.shop.select(1,
                (Item) ((Vector) PriceList.categories.elementAt(PriceList.categoryIndex(cat2.shop))).elementAt(cat1.shop.selectedIndex));
    }
}
