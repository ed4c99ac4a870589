package app.packet;

/**
 * The key of the player's own items in the auction list.
 */
public final class ShopController {
    /**
     * Set only by the constructor; the class has no setter.
     */
    final ItemCategory category;

    ShopController(ItemCategory category) {
        this.category = category;
    }
}
