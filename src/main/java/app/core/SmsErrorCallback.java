/*
 * Callback that shows one fixed message through Engine.showMessage when executed.
 */
package app.core;

public final class SmsErrorCallback implements Callback {
	SmsErrorCallback(SmsSendAction message) {
	}

	public final	 void execute() {
		Engine.showMessage("Có lỗi khi gửi tin nhắn nạp. Xin hãy thử lại");
	}
}
