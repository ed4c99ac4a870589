/*
 * Dialog callback that hides the item dialog, resets its choice to 0 and closes the menu.
 */
package app.packet;

public final class CancelAction implements Callback {
    private ItemDialog dialog;

    CancelAction(ItemDialog dialogBox) {
        dialog = dialogBox;
    }

    public final void execute() {
        dialog.visible = false;
        dialog.choice = 0;
        AlertBox.closeMenu();
    }
}
