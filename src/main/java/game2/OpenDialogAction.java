/*
 * Callback that builds a new DialogView on each run, sets it up with (5, false) and shows it for
 * the game.
 */
package game2;

public final class OpenDialogAction implements Callback {
    private Game game;

    OpenDialogAction(final Game game) {
        super();
        this.game = game;
    }

    @Override
    public final void execute() {
        final DialogView view = new DialogView();
        view.setup((byte) 5, false);
        view.show(this.game);
    }
}
