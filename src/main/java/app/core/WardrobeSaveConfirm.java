/*
 * Moves items through the shared Inventory with transfer mode 2, then closes the dialog and
 * refreshes the player.
 */
package app.core;

public final class WardrobeSaveConfirm implements Action {

    WardrobeSaveConfirm(WardrobeSaveAction action) {
    }

    public final void execute() {
        Inventory.getInstance().transfer((byte)2);
        Engine.closeDialog();
        Engine.player.refresh();
    }
}
