package app.packet;

/**
 * The listener of the selling price box: OK puts the typed price in the selected field of the
 * price screen and offers the item at both prices.
 */
public final class NumberInputListener implements Callback {
    private final Item item;

    NumberInputListener(PriceInputAction action, Item item) {
        this.item = item;
    }

    public void execute() {
        // An empty box changes nothing: no field is set and nothing is offered.
        if (AlertBox.inputBox.textField.getText().length() == 0) {
            return;
        }
        PriceScreen screen = PriceScreen.getInstance();
        (screen.first.selected ? screen.first : screen.second).setText(AlertBox.inputBox.textField.getText());
        // Both prices are read after the write, so the typed one counts; an empty other field
        // offers 0.
        Bag.getInstance().sell(item.itemId, PriceScreen.value(screen.first), PriceScreen.value(screen.second));
        AlertBox.refresh();
    }
}
