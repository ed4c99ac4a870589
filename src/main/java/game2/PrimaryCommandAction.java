/*
 * Callback that sends command 2 for the hero's kind through the game controller; the constructor
 * argument is ignored.
 */
package game2;

public final class PrimaryCommandAction implements Callback {
    PrimaryCommandAction(final Localizer localizer) {
        super();
    }

    @Override
    public final void execute() {
        Dialog.game.controller.sendCommand(Dialog.game.hero.kind, (byte) 2);
    }
}
