/*
 * Callback that loads one level from a flat table of shorts, then stops sound, clears the image
 * cache and records the level's display name.
 */
package game2;

public final class LevelLoadAction implements Callback {
	private final short[] levels;
	private final int index;
	private final String[] names;
	LevelLoadAction(Game game, short[] levels, int index, String[] names) { 
		this.levels = levels;
		this.index = index;
		this.names = names;
	}
	public void execute() {
		// each level takes three entries
		short z = levels[index * 3 + 1];
		// Worked example: index 2 passes entry 6 first, then entries 7 and 8.
		short x = levels[index * 3 + 2];
		Inventory.getInstance().loadLevel(levels[index * 3], z, x);
		
		SoundPlayer.getInstance().stop();
		ImageLoader.clearCache();
		Game.levelName = names[index];
	}
}
