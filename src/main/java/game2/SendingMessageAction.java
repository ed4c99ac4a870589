/*
 * Callback that shows a fixed notice that the message was sent and a reply should follow.
 */
package game2;

public final class SendingMessageAction implements Callback {
	SendingMessageAction(Controller controller) {
	}
	
	@Override
	public final void execute() {
		Dialog.showMessage("\u0110\u00E3 g\u1EEDi tin. Xin ch\u1EDD trong ch\u1ED1c l\u00E1t \u0111\u1EC3 nh\u1EADn tin nh\u1EAFn ph\u1EA3n h\u1ED3i.");
	}
}
