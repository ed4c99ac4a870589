/*
 * Moves items through the shared Inventory with transfer mode 1, then closes the dialog and
 * refreshes the player.
 */
package app.core;

public final class ConfirmItemUse implements Action {

    ConfirmItemUse(Holder holder) {
    }

    public final void execute() {
        Inventory.getInstance().transfer((byte)1);
        Engine.closeDialog();
        Engine.player.refresh();
    }
}
