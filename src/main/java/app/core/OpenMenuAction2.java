/*
 * Opens scene-manager mode 2 for the player's id; the constructor ignores its argument.
 */
package app.core;

public final class OpenMenuAction2 implements Action {
    OpenMenuAction2(GameRoot game) {
    }

    public final void execute() {
        GameCanvas.engine.sceneManager.open(GameCanvas.engine.player.id, (byte) 2);
    }
}
