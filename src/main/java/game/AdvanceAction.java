/*
 * Callback that submits the character-creation screen's name input when performed.
 */
package game;

public final class AdvanceAction implements Callback {
    private CharCreateScreen owner;

    AdvanceAction(CharCreateScreen owner) {
        this.owner = owner;
    }

    public final void perform() {
        this.owner.nameInput.submit();
    }
}
