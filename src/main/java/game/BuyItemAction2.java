/*
 * Finds the item highlighted in the shop's current category and passes it to the shop's select
 * with a first argument of 0. When nothing is highlighted (negative index), it does nothing.
 */
package game;

import java.util.Vector;

public final class BuyItemAction2 implements Action {

    private BuyMenuAction menu;

    BuyItemAction2(BuyMenuAction menu) {
        this.menu = menu;
    }

    public final void perform() {
        if (this.menu.shop.selectedIndex < 0) {
            return;
        }
        this.menu.shop.select(0, (Item) ((Vector) PriceList.categories.elementAt(PriceList.categoryIndex(this.menu.shop))).elementAt(this.menu.shop.selectedIndex));
    }
}
