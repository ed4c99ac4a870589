/*
 * Makes the screen given at construction the current screen, then opens it at the active panel's x
 * and y with that screen's own depth.
 */
package game;

public final class OpenScreenAction implements Action {

    private final Screen screen;

    OpenScreenAction(Screen screen) {
        this.screen = screen;
    }

    public void execute() {
        GameScreen.currentScreen = screen;
        screen.open(GameScreen2.activePanel.x, GameScreen2.activePanel.y, screen.depth);
    }
}
