/*
 * Callback that shows a fixed error notice about a failed message send.
 */
package game2;

public final class SendFailAction implements Callback {
	SendFailAction(Controller controller) {
	}

	@Override
	public final void execute() {
		Dialog.showMessage("C\u00F3 l\u1ED7i khi g\u1EEDi tin nh\u1EAFn n\u1EA1p. Xin h\u00E3y th\u1EED l\u1EA1i");
	}
}
