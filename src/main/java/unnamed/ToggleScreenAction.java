/*
 * Switches between full-screen and windowed layout, restores resumeState from savedState and
 * re-lays out the canvas through sizeChanged.
 */
package unnamed;

public final class ToggleScreenAction implements Callback {
    private OptionsScreen screen;

    ToggleScreenAction(OptionsScreen screen) {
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
      GameScreen.resumeState = GameScreen.savedState;
      Game.fullScreen = !Game.fullScreen;
      Game.canvas.sizeChanged(0,0);
      Game.popupOpen = false;
    }
}
