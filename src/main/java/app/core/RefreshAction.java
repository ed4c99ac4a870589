/*
 * Refreshes the panel for the screen's selected unit and passes that unit's db along.
 */
package app.core;

public final class RefreshAction implements Action {
    RefreshAction(GameScreen game) {
        this.game = game;
    }

    public final void execute() {
        GameScreen.refreshPanel(game.selectedUnit.db, game.selectedUnit);
    }

    private GameScreen game;
}
