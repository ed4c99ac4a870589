/*
 * Uses the dialog's item in the dialog's amount through the bag, then hides the dialog and closes
 * the menu.
 */
package app.packet;

public final class ConfirmAction implements Callback {
    private ItemDialog dialog;

    ConfirmAction(ItemDialog dialogBox) {
        dialog = dialogBox;
    }

    public final void execute() {
        Bag.getInstance().useItem(0, dialog.itemId, dialog.amount);
        dialog.visible = false;
        AlertBox.closeMenu();
    }
}
