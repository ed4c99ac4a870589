/*
 * Builds a dialog set up with code 5 and false, and shows it over the game screen.
 */
package app.core;

public final class OpenDialogAction implements Action {
    OpenDialogAction(GameScreen game) {
        this.game = game;
    }

    public final void execute() {
        Dialog dialog;
        (dialog = new Dialog()).setup((byte) 5, false);
        dialog.show(game);
    }

    private GameScreen game;
}
