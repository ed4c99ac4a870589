/*
 * Command that makes the game's second scene current and enters it at the world map position and
 * its entry point.
 */
package game2;

public final class OpenSecondSceneAction implements Command {

    public final void execute() {
        Game.currentScene = Game.secondScene;
        Game.currentScene.enter(Dialog.worldMap.mapX, Dialog.worldMap.mapY, Game.secondScene.entryPoint);
    }

    OpenSecondSceneAction() {
    }

}
