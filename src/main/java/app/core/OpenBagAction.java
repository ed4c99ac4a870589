/*
 * Makes the bag scene active and opens it at the player's position with the scene's own mode.
 */
package app.core;

public final class OpenBagAction implements Action {

    OpenBagAction() {
    }

    public final void execute() {
        (GameScreen.activeScene = GameScreen.bagScene).open(Engine.player.posX, Engine.player.posY, GameScreen.bagScene.mode);
    }
}
