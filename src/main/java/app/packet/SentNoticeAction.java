/*
 * Callback that shows a fixed notice that the message was sent and a reply should arrive shortly.
 * The context argument is ignored.
 */
package app.packet;

public final class SentNoticeAction implements Callback {

    SentNoticeAction(Context context) {
    }

    public final void execute() {
        AlertBox.showMessage("Đã gửi tin. Xin chờ trong chốc lát để nhận tin nhắn phản hồi.");
    }
}
