/*
 * Sends network command 2, closes the popup, then settles the scroll of the current screen.
 */
package unnamed;

public final class ChestYesCommand implements Action {
	ChestYesCommand(ChestConfirmCommand chestConfirmCommand) {
	}

	@Override
	public final void execute() {
		NetManager.instance().sendCommand((byte) 2);
		GameState.closePopup();
		GameState.screen.settleScroll();
	}
}
