package app.packet;

/**
 * The listener of the bid's price box: OK places the typed price on the selected lot.
 */
public final class BidDialog implements Callback {
    final BidPriceAction action;

    BidDialog(BidPriceAction action, Item item) {
        this.action = action;
    }

    public void execute() {
        int value;
        try {
            value = Integer.parseInt(AlertBox.inputBox.textField.getText());
        } catch (NumberFormatException e) {
            // A blank or non-numeric entry does nothing.
            return;
        }
        new ConfirmPriceAction(this, value).execute();
    }
}
