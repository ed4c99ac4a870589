/*
 * Command that makes the game's third scene current and enters it at the world map position and
 * its entry point.
 */
package game2;

public final class OpenThirdSceneAction implements Command {

    public final void execute() {
        Game.currentScene = Game.thirdScene;
        Game.currentScene.enter(Dialog.worldMap.mapX, Dialog.worldMap.mapY, Game.thirdScene.entryPoint);
    }

    OpenThirdSceneAction() {
    }

}
