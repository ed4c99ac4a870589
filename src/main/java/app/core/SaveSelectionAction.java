/*
 * When a unit is selected, sends message 4 with its id narrowed to a byte. The selected unit must
 * be a Creature.
 */
package app.core;

public final class SaveSelectionAction implements Action {
    SaveSelectionAction(GameScreen game) {
        this.game = game;
    }

    public final void execute() {
        if (game.selectedUnit != null) {
            Creature creature = (Creature) game.selectedUnit;
            game.network.send((byte) 4, (byte) creature.id);
        }
    }

    private GameScreen game;
}
