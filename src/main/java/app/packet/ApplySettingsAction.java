/*
 * Callback that copies the chosen selection's value into the client's active setting and then
 * redraws the game screen.
 */
package app.packet;

public final class ApplySettingsAction implements Callback {
    private SelectionState settings;

    ApplySettingsAction(SelectionState settings) {
        this.settings = settings;
    }

    @Override
    public final void execute() {
        GameClient.activeSetting = this.settings.value;
        AlertBox.gameScreen.refresh();
    }
}
