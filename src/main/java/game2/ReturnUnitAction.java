/*
 * Callback that passes the selected unit and its origin to Game.returnUnit; a unit must be
 * selected when it runs.
 */
package game2;

public final class ReturnUnitAction implements Callback {
    private Game game;

    ReturnUnitAction(final Game game) {
        super();
        this.game = game;
    }

    @Override
    public final void execute() {
        Game.returnUnit(this.game.selected.origin, this.game.selected);
    }
}
