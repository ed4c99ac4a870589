/*
 * Makes the map scene active and opens it at the player's position with the scene's own mode.
 */
package app.core;

public final class OpenMapAction implements Action {

    OpenMapAction() {
    }

    public final void execute() {
        (GameScreen.activeScene = GameScreen.mapScene).open(Engine.player.posX, Engine.player.posY, GameScreen.mapScene.mode);
    }
}
