/*
 * Moves a unit by id to the 18-pixel grid cell for a flat index: the column is index modulo
 * menu.columns and the row is index divided by it.
 */
package app.core;

public final class MoveUnitAction implements Action {
    MoveUnitAction(GameRoot menu, UnitInfo unit, int index) {
        this.menu = menu;
        this.unit = unit;
        this.index = index;
    }

    public final void execute() {
        menu.moveUnit(unit.id, (index % menu.columns) * 18, (index / menu.columns) * 18);
    }

    private GameRoot menu;
    private final UnitInfo unit;
    private final int index;
}
