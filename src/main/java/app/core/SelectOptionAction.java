/*
 * Sends an item id, an option code and the input dialog's current text through the screen's
 * service, then closes the dialog.
 */
package app.core;

public final class SelectOptionAction implements Action {

    private GameScreen screen;
    private final int itemId;
    private final byte option;

    SelectOptionAction(GameScreen screen, int itemId, byte option) {
        this.screen = screen;
        this.itemId = itemId;
        this.option = option;
    }

    public final void execute() {
        // The text is read before closeDialog runs, while the input field still holds the typed
        // value.
        this.screen.service.selectOption(this.itemId, this.option, Engine.inputDialog.textField.getText());
        Engine.closeDialog();
    }
}
