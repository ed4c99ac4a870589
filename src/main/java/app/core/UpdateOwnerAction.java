/*
 * Activates the owning session's name input field when executed.
 */
package app.core;

public final class UpdateOwnerAction implements Action {
    private GameSession owner;

    UpdateOwnerAction(GameSession owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.nameInput.activate();
    }
}
