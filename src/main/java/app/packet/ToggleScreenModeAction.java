/*
 * Closes the menu, flips full-screen mode, has the canvas recompute its size and resets the return
 * state to 0.
 */
package app.packet;

public final class ToggleScreenModeAction implements Callback {
    private SettingsScreen screen;

    ToggleScreenModeAction(SettingsScreen owner) {
        screen = owner;
    }

    public final void execute() {
        AlertBox.closeMenu();
        // A pending display change is consumed only on the switch into full screen, and it flags
        // the settings screen to reload.
        if (!AlertBox.fullScreen && DisplayState.changed) {
            screen.needsReload = true;
            DisplayState.changed = false;
        }
        GameClient.returnState = 0;
        AlertBox.fullScreen = !AlertBox.fullScreen;
        AlertBox.canvas.sizeChanged(0, 0);
        AlertBox.menuOpen = false;
    }
}
