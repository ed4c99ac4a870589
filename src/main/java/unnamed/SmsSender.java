package unnamed;

import game.GameMidlet;

/**
 * Sends a prepared text message to a number and reports the outcome through the two callbacks.
 */
public final class SmsSender implements Action {
    private final String message;
    private final String number;

    /**
     * The EffectFactory argument is accepted but not kept.
     */
    SmsSender(EffectFactory game, String message, String number) {
        this.message = message;
        this.number = number;
    }

    public final void run() {
        GameMidlet.sendSms(
                message,
                new StringBuffer("sms://").append(number).toString(),
                new SmsSentCallback(this),
                new SmsFailCallback(this)
        );
    }
}
