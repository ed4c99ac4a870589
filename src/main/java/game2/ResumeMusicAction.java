/*
 * Callback that resumes the Inventory singleton, stops the sound player and starts the game's
 * music track again, then clears both the paused and muted flags.
 */
package game2;

public final class ResumeMusicAction implements Callback {
	private Game game;
	ResumeMusicAction(Game game) { this.game = game; }
	public void execute() {
		Inventory.getInstance().resume();
		SoundPlayer.getInstance().stop();
		SoundPlayer.getInstance().play(game.musicTrack, 0, 0);
		Game.musicPaused = false;
		Game.musicMuted = false;
	}
}
