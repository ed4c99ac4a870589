/*
 * Closes the menu, flips full-screen mode, has the canvas recompute its size and restores the
 * saved return state.
 */
package app.packet;

public final class ToggleScreenAction implements Callback {
    private SettingsScreen screen;

    ToggleScreenAction(SettingsScreen owner) {
        screen = owner;
    }

    public final void execute() {
        AlertBox.closeMenu();
        // A pending display change is consumed only when switching into full screen, and it marks
        // the settings screen for reload.
        if (!AlertBox.fullScreen && DisplayState.changed) {
            screen.needsReload = true;
            DisplayState.changed = false;
        }
        GameClient.returnState = GameClient.savedState;
        AlertBox.fullScreen = !AlertBox.fullScreen;
        AlertBox.canvas.sizeChanged(0, 0);
        AlertBox.menuOpen = false;
    }
}
