package game;

import game.game.GameMidlet;

/**
 * Callback that sends one SMS and reports the outcome through the sent and error handlers.
 */
public final class SmsSender
implements Callback {
    private final String phoneNumber;
    private final String message;

    SmsSender(Game game, String phoneNumber, String message) {
        this.phoneNumber = phoneNumber;
        this.message = message;
    }

    public final void run() {
        GameMidlet.sendSms(this.phoneNumber, new StringBuffer().append("sms://").append(this.message).toString(), new SmsSentHandler(this), new SmsErrorHandler(this));
    }
}
