/*
 * Makes the given scene the active one and opens it at the player's position, using that scene's
 * own mode value.
 */
package app.core;

public final class OpenSceneAction implements Action {

    private final Scene scene;

    OpenSceneAction(Scene scene) {
        this.scene = scene;
    }

    public final void execute() {
        (GameScreen.activeScene = this.scene).open(Engine.player.posX, Engine.player.posY, this.scene.mode);
    }
}
