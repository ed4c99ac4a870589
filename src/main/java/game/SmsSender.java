package game;

import game.game.GameMidlet;

/**
 * Callback that sends one SMS and reports the outcome through the sent and error handlers.
 */
public final class SmsSender
implements Callback {
    private final String message;
    private final String phoneNumber;

    SmsSender(Game game, String message, String phoneNumber) {
        this.message = message;
        this.phoneNumber = phoneNumber;
    }

    public final void run() {
        GameMidlet.sendSms(this.message, new StringBuffer().append("sms://").append(this.phoneNumber).toString(), new SmsSentHandler(this), new SmsErrorHandler(this));
    }
}
