/*
 * Opens the price input box for a given item with a listener holding this action and the item,
 * using the same arguments as the bid action, then makes the box the current screen.
 */
package app.packet;

public final class PriceInputAction implements Callback {
    private final Item item;
    final ItemCategory owner;

    PriceInputAction(ItemCategory owner, Item item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void execute() {
        AlertBox.inputBox.open("Nhập giá", new NumberInputListener(this, this.item), 3, 10, true);
        AlertBox.currentScreen = AlertBox.inputBox;
    }
}
