/*
 * Callback that SmsSender passes to GameMidlet.sendSms for a successful send. It only displays a
 * fixed message.
 */
package game;

public final class SmsSentHandler
implements Callback {
    SmsSentHandler(SmsSender smsSender) {
    }

    public final void run() {
        GameCanvas.showMessage("\u0110\u00e3 g\u1eedi tin. Xin ch\u1edd trong ch\u1ed1c l\u00e1t \u0111\u1ec3 nh\u1eadn tin nh\u1eafn ph\u1ea3n h\u1ed3i.");
    }
}
