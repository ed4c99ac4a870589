/*
 * Callback that sends command 1 with kind 0 through the game controller; the constructor argument
 * is ignored.
 */
package game2;

public final class SecondaryCommandAction implements Callback {
    SecondaryCommandAction(final Localizer localizer) {
        super();
    }

    @Override
    public final void execute() {
        Dialog.game.controller.sendCommand(0, (byte) 1);
    }
}
