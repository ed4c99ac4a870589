/*
 * Opens the numeric input box for entering a price for the given item and makes it the current
 * screen. The box's NumberInputListener keeps both this action and the item.
 */
package game;

public final class PriceInputAction implements Action {

    final ItemCategory owner;
    private final Item item;

    PriceInputAction(ItemCategory owner, Item item) {
        this.owner = owner;
        this.item = item;
    }

    public final void perform() {
        GameScreen2.inputBox.open("Nhập giá", new NumberInputListener(this, this.item), 3, 10, true);
        GameScreen2.currentScreen = GameScreen2.inputBox;
    }
}
