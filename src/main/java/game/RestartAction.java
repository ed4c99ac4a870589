/*
 * Restarts the stage and clears the scene loader before reloading the menu's current stage with
 * both extra arguments 0. It then hides the result and summary displays.
 */
package game;

public final class RestartAction
implements Action {
	private GameScreen menu;

	RestartAction(GameScreen menu) {
		this.menu = menu;
	}

	public final void run() {
		StageManager.getInstance().restart();
		SceneLoader.getInstance().clear();
		SceneLoader.getInstance().load(this.menu.currentStage, 0, 0);
		GameScreen.showResult = false;
		GameScreen.showSummary = false;
	}
}
