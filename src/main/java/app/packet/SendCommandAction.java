/*
 * Sends the stored index and mode with the input box's text through the client's service, then
 * closes the dialog.
 */
package app.packet;

public final class SendCommandAction implements Callback {

	private GameClient screen;
	private final int index;
	private final byte mode;

	SendCommandAction(GameClient screen, int index, byte mode) {
		super();
		this.screen = screen;
		this.index = index;
		this.mode = mode;
	}

	public final void execute() {
		// The text is read when the callback runs, not when it is built.
		screen.service.sendCommand(index, mode, AlertBox.inputBox.textField.getText());
		AlertBox.closeDialog();
	}
}
