/*
 * Command that makes the scene given at construction current and enters it at the world map
 * coordinates and that scene's own entry point.
 */
package game2;

public final class OpenSceneFromFieldAction implements Command {

    private final Scene scene;

    OpenSceneFromFieldAction(Scene scene) {
        this.scene = scene;
    }

    public final void execute() {
        Game.currentScene = this.scene;
        Game.currentScene.enter(Dialog.worldMap.mapX, Dialog.worldMap.mapY, this.scene.entryPoint);
    }
}
