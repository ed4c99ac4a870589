/*
 * Uses the dialog's item and amount through the bag, then hides the dialog and closes the menu.
 */
package app.packet;

public final class ConfirmAction2 implements Callback {
    private ItemDialog dialog;

    ConfirmAction2(ItemDialog dialogBox) {
        dialog = dialogBox;
    }

    public final void execute() {
        Bag.getInstance().useItem(0, dialog.itemId, dialog.amount);
        dialog.visible = false;
        AlertBox.closeMenu();
    }
}
