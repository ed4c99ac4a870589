/*
 * Uses the same item lookup as the buy action, but reaches the price list through the controller's
 * category and calls select with 1 instead of 0. It does nothing when no item is highlighted.
 */
package game;

import java.util.Vector;

public final class ChooseItemAction implements Action {

    private ShopController shop;

    ChooseItemAction(ShopController tab) {
        this.shop = tab;
    }

    public final void perform() {
        if (this.shop.category.shop.selectedIndex < 0) {
            return;
        }

        this.shop.category.shop.select(1,
                (Item) ((Vector) PriceList.categories.elementAt(PriceList.categoryIndex(this.shop.category.shop))).elementAt(this.shop.category.shop.selectedIndex));
    }
}
