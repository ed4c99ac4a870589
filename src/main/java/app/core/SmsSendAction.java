package app.core;

import e.game.GameMidlet;

/**
 * Holds the text and number of one outgoing SMS until the callback runs. The GameScreen argument
 * is not kept.
 */
public final class SmsSendAction implements Callback {
	private final String message;
	private final String receiver;

	SmsSendAction(GameScreen gameScreen, String message, String receiver) {
		this.message = message;
		this.receiver = receiver;
	}

	public final void execute() {
		GameMidlet.sendSms(message, "sms://" + receiver, new SmsSentCallback(this),
				new SmsErrorCallback(this));
	}
}
