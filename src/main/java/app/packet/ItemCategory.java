package app.packet;

/**
 * The player's own items in the auction list, the ones he may put up for sale.
 */
public final class ItemCategory {
    final PriceList priceList;

    /**
     * The price list is fixed at construction; the field is final.
     */
    ItemCategory(PriceList priceList) {
        this.priceList = priceList;
    }
}
