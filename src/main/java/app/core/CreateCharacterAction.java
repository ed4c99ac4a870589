/*
 * Checks the length of the typed character name and, if it passes, sends a create-character
 * request. The request is built from the session's class index and the shared preset and style
 * indices, and a waiting message follows.
 */
package app.core;

public final class CreateCharacterAction implements Action {
    private GameSession session;

    CreateCharacterAction(GameSession session) {
        this.session = session;
    }

    public final void execute() {
        // Character names must be 4 to 15 characters long
        if (this.session.nameInput.getText().length() < 4 || this.session.nameInput.getText().length() > 15) {
            Engine.showMessage("T\u00ean nh\u00e2n v\u1eadt ph\u1ea3i t\u1eeb 4 \u0111\u1ebfn 15 k\u00fd t\u1ef1");
            return;
        }
        // The preset table is indexed by class first, then by presetIndex.
        Inventory.getInstance().createCharacter(this.session.nameInput.getText(), this.session.classIndex, GameSession.presets[this.session.classIndex][GameSession.presetIndex].id, GameSession.presetIndex, GameSession.styleIndex);
        Engine.showWaiting("Xin ch\u1edd", true);
    }
}
