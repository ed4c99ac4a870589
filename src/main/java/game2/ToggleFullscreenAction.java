/*
 * Callback that dismisses the dialog and flags the settings menu for redraw when switching from
 * windowed mode with a dirty layout. It then restores the previous menu mode, flips fullscreen,
 * triggers a size update and clears the dialog-active flag.
 */
package game2;

public final class ToggleFullscreenAction implements Callback {
	private SettingsMenu menu;
	ToggleFullscreenAction(SettingsMenu menu) { this.menu = menu; }
	public void execute() { 
		Dialog.dismiss();
		if ((!Dialog.fullscreen) && (ScreenLayout.dirty)) {
			menu.needsRedraw = true;
			ScreenLayout.dirty = false;
		}
		Game.menuMode = Game.previousMode;
		Dialog.fullscreen = !Dialog.fullscreen; 
		// Runs after the flip so the size handling sees the new mode; both arguments are 0.
		Dialog.canvas.sizeChanged(0, 0);
		Dialog.dialogActive = false;
	}
}
