/*
 * Callback that shows a fixed message saying that sending the top-up text message failed. The
 * context argument is ignored.
 */
package app.packet;

public final class SendErrorAction implements Callback {

    SendErrorAction(final Context context) {
    }

    @Override
    public final void execute() {
        AlertBox.showMessage("Có lỗi khi gửi tin nhắn nạp. Xin hãy thử lại");
    }
}
