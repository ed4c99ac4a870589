/*
 * Callback that, when a unit is selected, sends action 4 with that unit's kind to the controller;
 * the selected object must be a Creature for the cast to succeed.
 */
package game2;

public final class SelectTargetAction implements Callback {
    private Game game;

    SelectTargetAction(final Game game) {
        super();
        this.game = game;
    }

    @Override
    public final void execute() {
        if (this.game.selected != null) {
            final Actor target = (Creature) this.game.selected;
            this.game.controller.sendAction((byte) 4, (byte) target.kind);
        }
    }
}
