/*
 * Saves the outfit to slot 2, closes the dialog and slides the active panel into place. It runs as
 * the accept action of the outfit prompt.
 */
package game;

public final class SaveOutfitSlot2Action implements Action {

    SaveOutfitSlot2Action(ConfirmOutfitPrompt owner) {
    }

    public void execute() {
        Session.instance().saveOutfit((byte) 2);
        GameScreen2.closeDialog();
        GameScreen2.activePanel.slideIntoPlace();
    }
}
