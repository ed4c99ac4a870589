/*
 * Success action for SmsSender: when run, shows a fixed message telling the user to wait for a
 * reply text.
 */
package unnamed;

public final class SmsSentCallback implements Action {
    SmsSentCallback(SmsSender sender) {
    }

    public final void run() {
        GameState.showMessage("Đã gửi tin. Xin chờ trong chốc lát để nhận tin nhắn phản hồi.");
    }
}
