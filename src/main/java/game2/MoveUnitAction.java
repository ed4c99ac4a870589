/*
 * Callback that clears the hero's and the selected unit's targets. A non-idle selected unit is
 * then moved with its type icon and argument 500, or gets a selection view when its type is one of
 * the listed ids.
 */
package game2;

import java.util.Vector;

public final class MoveUnitAction implements Callback {
    private Game game;

    MoveUnitAction(final Game game) {
        super();
        this.game = game;
    }

    @Override
    public final void execute() {
        this.game.hero.target = null;
        this.game.selected.target = null;
        // Type ids 7, 10, 21, 22, 25 and 31 go to showSelection with an empty vector instead; idle
        // units get neither call.
        if (!this.game.selected.isIdle() && this.game.selected.typeId() != 7 && this.game.selected.typeId() != 10 && this.game.selected.typeId() != 22 && this.game.selected.typeId() != 31 && this.game.selected.typeId() != 21 && this.game.selected.typeId() != 25) {
            Game.moveUnit(this.game.selected, ImageLoader.getIcon(this.game.selected.typeId()), 500);
        } else if (!this.game.selected.isIdle()) {
            Game.showSelection(this.game, this.game.selected.typeId(), new Vector());
        }
    }
}
