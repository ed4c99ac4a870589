/*
 * Saves the outfit to slot 1 through the session, closes the dialog, then slides the active panel
 * into place.
 */
package game;

public final class SaveOutfitSlot1Action implements Action {

    SaveOutfitSlot1Action(Owner owner) {
    }

    public void execute() {
        Session.instance().saveOutfit((byte) 1);
        GameScreen2.closeDialog();
        GameScreen2.activePanel.slideIntoPlace();
    }
}
