/*
 * Callback that SmsSender passes to GameMidlet.sendSms. It shows a fixed message when sending
 * fails.
 */
package game;

public final class SmsErrorHandler
implements Callback {
    SmsErrorHandler(SmsSender smsSender) {
    }

    public final void run() {
        GameCanvas.showMessage("C\u00f3 l\u1ed7i khi g\u1eedi tin nh\u1eafn n\u1ea1p. Xin h\u00e3y th\u1eed l\u1ea1i");
    }
}
