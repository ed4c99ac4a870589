/*
 * Callback that shows its own fixed message through Engine.showMessage when executed.
 */
package app.core;

public final class SmsSentCallback implements Callback {
	SmsSentCallback(SmsSendAction message) {
	}

	public final	 void execute() {
		Engine.showMessage("Đã gửi tin. Xin chờ trong chốc lát để nhận tin nhắn phản hồi.");
	}
}
