package app.packet;

import app.packet.game.GameMidlet;

/**
 * Holds the text and number of one outgoing SMS until the callback runs. The GameClient argument
 * is not kept.
 */
public final class Context implements Callback {
	private final String message;
	private final String receiver;

	Context(GameClient gameScreen, String message, String receiver) {
		// Only the text and the number are kept; the GameClient passed in is dropped here.
		this.message = message;
		this.receiver = receiver;
	}

	public final void execute() {
		GameMidlet.sendSms(message, "sms://" + receiver, new SentNoticeAction(this),
				new SendErrorAction(this));
	}
}
