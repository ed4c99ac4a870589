/*
 * Dialog callback that hides the item dialog, sets its choice back to 0 and closes the menu.
 */
package app.packet;

public final class CancelAction2 implements Callback {
    private ItemDialog dialog;

    CancelAction2(ItemDialog dialogBox) {
        dialog = dialogBox;
    }

    public final void execute() {
        dialog.visible = false;
        dialog.choice = 0;
        AlertBox.closeMenu();
    }
}
