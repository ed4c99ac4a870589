/*
 * Switches between full-screen and windowed layout, sets resumeState to 0 and re-lays out the
 * canvas through sizeChanged.
 */
package unnamed;

public final class ToggleScreenResetAction implements Callback {
    private OptionsScreen screen;

    ToggleScreenResetAction(OptionsScreen screen) {
        this.screen = screen;
    }

    public final void run() {
      Game.closePopup();
      // Checked before the flip, so touch keys are hidden, with a relayout requested, only when
      // entering full screen.
      if(!Game.fullScreen && TouchKeys.visible){
         screen.relayout = true;
         TouchKeys.visible = false;
      }
      GameScreen.resumeState = 0;
      Game.fullScreen = !Game.fullScreen;
      Game.canvas.sizeChanged(0,0);
      Game.popupOpen = false;
    }
}
