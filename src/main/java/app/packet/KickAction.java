/*
 * Callback that, for the result code "-1", hands the session id back to the owning client. Any
 * other code shows a confirm dialog warning that the game will exit. The dialog offers
 * LaunchGameAction, which opens the result code, and ResetTargetTask.
 */
package app.packet;

public final class KickAction implements Callback {
    private final String resultCode;

    private final String sessionId;
    private GameClient owner;

    KickAction(GameClient client, String resultCode, String sessionId) {
        this.owner = client;
        this.resultCode = resultCode;
        this.sessionId = sessionId;
    }

    @Override
    public final void execute() {
        if (resultCode.equals("-1")) {
            owner.handleResult(this.sessionId);
        } else {
            AlertBox.showConfirm("Game sẽ tự động thoát. Vui lòng đăng nhập lại sau ít phút sau khi nạp.", new LaunchGameAction(this, this.resultCode), new ResetTargetTask(this));
        }
    }
}
