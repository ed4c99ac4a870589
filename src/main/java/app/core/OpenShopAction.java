/*
 * Makes the shop scene active and opens it at the player's position with the scene's own mode.
 */
package app.core;

public final class OpenShopAction implements Action {

    OpenShopAction() {
    }

    public final void execute() {
        (GameScreen.activeScene = GameScreen.shopScene).open(Engine.player.posX, Engine.player.posY, GameScreen.shopScene.mode);
    }
}
