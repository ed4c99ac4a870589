/*
 * Callback that, unless status is "-1", shows an exit notice whose confirm runs ReloginAction and
 * whose cancel runs LoginExpiryCancelAction; for "-1" it has the owner relogin with accountId.
 */
package app.core;

public final class LoginExpiryAction implements Callback {
	private GameScreen owner;

	private final String status;

	private final String accountId;

	LoginExpiryAction(GameScreen owner, String status, String accountId) {
		this.owner = owner;
		this.status = status;
		this.accountId = accountId;
	}

	public final void execute() {
		// status must be non-null, or equals throws NullPointerException.
		if (!status.equals("-1")) {
			Engine
					.showMessage(
							"Game sẽ tự động thoát. Vui lòng đăng nhập lại sau ít phút sau khi nạp.",
							new ReloginAction(this, status), new LoginExpiryCancelAction(this));
		} else {
			this.owner.relogin(accountId);
		}
	}

}
