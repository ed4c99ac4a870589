/*
 * Opens scene-manager entry 0 in mode 1; the root argument is ignored.
 */
package app.core;

public final class ResetMenuAction implements Action {
    ResetMenuAction(GameRoot root) {
    }

    public final void execute() {
        GameCanvas.engine.sceneManager.open(0, (byte) 1);
    }
}
