/*
 * Starts a level chosen from a flat code table that holds three shorts per level, then clears the
 * scene loader, releases images and records the level's name.
 */
package game;

public final class LevelSelectAction
implements Action {
	private final int index;
	private final String[] levelNames;
	private final short[] levelCodes;

	LevelSelectAction(GameScreen screen, short[] levelCodes, int index, String[] levelNames) {
		this.levelCodes = levelCodes;
		this.index = index;
		this.levelNames = levelNames;
	}

	public final void run() {
		// For example, index 2 reads entries 6, 7 and 8 and names the level from levelNames[2].
		short second = this.levelCodes[this.index * 3 + 1];
		short third = this.levelCodes[this.index * 3 + 2];
		StageManager.getInstance().startLevel(this.levelCodes[this.index * 3], second, third);
		SceneLoader.getInstance().clear();
		Resources.releaseImages();
		GameScreen.currentLevelName = this.levelNames[this.index];
	}
}
