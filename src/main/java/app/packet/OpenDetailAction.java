/*
 * Makes the given detail screen current and opens it at the player's position on its page.
 */
package app.packet;

public final class OpenDetailAction implements Callback {
	private final DetailScreen target;

	OpenDetailAction(DetailScreen target) {
		this.target = target;
	}

	public final void execute() {
		(GameClient.currentScreen = target).open(AlertBox.gameScreen.player.x, AlertBox.gameScreen.player.y, target.page);
	}
}
