/*
 * Finds the item highlighted in the shop's current category and passes it to shop.select with 0.
 * Nothing happens when no item is highlighted.
 */
package game;

import java.util.Vector;

public final class SelectItemAction implements Action {

    private PriceList shop;

    SelectItemAction(PriceList shop) {
        this.shop = shop;
    }

    public final void perform() {
        if (shop.selectedIndex < 0) {
            return;
        }
        Item item = (Item) ((Vector) PriceList.categories.elementAt(PriceList.categoryIndex(shop))).elementAt(shop.selectedIndex);
        shop.select(0, item);
    }
}
