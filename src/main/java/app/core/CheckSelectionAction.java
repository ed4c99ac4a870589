/*
 * Clears the left panel's target and the selected unit's target. If the unit is not busy, most
 * kinds get a unit panel; the six kinds 7, 10, 21, 22, 25 and 31 get a generic panel with an empty
 * list. A busy unit gets nothing further.
 */
package app.core;

import java.util.Vector;

public final class CheckSelectionAction implements Action {
    CheckSelectionAction(GameScreen game) {
        this.game = game;
    }

    public final void execute() {
        game.leftPanel.target = null;
        game.selectedUnit.target = null;
        if (!game.selectedUnit.isBusy() && game.selectedUnit.getKind() != 7 && game.selectedUnit.getKind() != 10 && game.selectedUnit.getKind() != 22 && game.selectedUnit.getKind() != 31 && game.selectedUnit.getKind() != 21 && game.selectedUnit.getKind() != 25)
            GameScreen.showUnitPanel(game.selectedUnit, GameUtil.findUnit(game.selectedUnit.getKind()), 500);
        else {
            if (!game.selectedUnit.isBusy())
                GameScreen.openPanel(game, game.selectedUnit.getKind(), new Vector());
        }
    }

    private GameScreen game;
}
