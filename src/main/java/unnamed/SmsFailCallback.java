/*
 * Failure action for SmsSender: when run, shows a fixed message asking the user to try sending
 * again.
 */
package unnamed;

public final class SmsFailCallback implements Action {
    SmsFailCallback(SmsSender sender) {
    }

    public final void run() {
        GameState.showMessage("Có lỗi khi gửi tin nhắn nạp. Xin hãy thử lại");
    }
}
