/*
 * Asks the screen's service to switch to tab 1, then closes the dialog.
 */
package app.core;

public final class SwitchTabAction implements Action {

    private GameScreen screen;

    SwitchTabAction(GameScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.service.switchTab(1);
        Engine.closeDialog();
    }
}
