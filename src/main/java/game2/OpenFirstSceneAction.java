/*
 * Command that makes the game's first scene current and enters it at the world map position and
 * that scene's entry point.
 */
package game2;

public final class OpenFirstSceneAction implements Command {

    public final void execute() {
        Game.currentScene = Game.firstScene;
        Game.currentScene.enter(Dialog.worldMap.mapX, Dialog.worldMap.mapY, Game.firstScene.entryPoint);
    }

    OpenFirstSceneAction() {
    }

}
