/*
 * Restores GameScreen.resumeState from savedState, requests a scene redraw, selects the first tab
 * and closes the popup.
 */
package unnamed;

public final class StartAction implements Callback {
    private GameScreen menu;

    StartAction(GameScreen menu) {
        this.menu = menu;
    }

    public final void run() {
			GameScreen.resumeState = GameScreen.savedState;
			Game.scene.redraw = true;
	    menu.tabs.select(0);
	    Game.closePopup();
    }
}
