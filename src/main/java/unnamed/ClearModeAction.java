/*
 * Sets GameScreen.resumeState to 0, requests a scene redraw, selects the first tab and closes the
 * popup.
 */
package unnamed;

public final class ClearModeAction implements Callback {
    private GameScreen menu;

    ClearModeAction(GameScreen menu) {
        this.menu = menu;
    }

    public final void run() {
      GameScreen.resumeState = 0;
      Game.scene.redraw = true;
      menu.tabs.select(0);
      Game.closePopup();
    }
}
