/*
 * Sends close request 1 through the client's service, then closes the open dialog.
 */
package app.packet;

public final class ClosePopupAction implements Callback {
	private GameClient menu;

	ClosePopupAction(GameClient menu) {
		super();
		this.menu = menu;
	}

	public final void execute() {
		menu.service.sendClose(1);
		AlertBox.closeDialog();
	}
}
