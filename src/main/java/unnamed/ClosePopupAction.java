/*
 * Sends network command 1, closes the popup, then settles the scroll of the current screen.
 */
package unnamed;

public final class ClosePopupAction implements Action {
	ClosePopupAction(DialogOwner owner) {
	}

	@Override
	public final void execute() {
		NetManager.instance().sendCommand((byte) 1);
		GameState.closePopup();
		GameState.screen.settleScroll();
	}
}
