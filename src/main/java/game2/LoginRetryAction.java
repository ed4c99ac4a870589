/*
 * Callback that either logs in directly or first shows a notice offering a relaunch.
 */
package game2;

public final class LoginRetryAction implements Callback {
    private Game game;
    private final String launchParam;
    private final String loginParam;

    LoginRetryAction(Game game, String launchParam, String loginParam) {
	this.game = game;
	this.launchParam = launchParam;
	this.loginParam = loginParam;
    }

    public final void execute() {
	// Only the exact string "-1" leads to game.login; any other value shows the exit notice with
	// launch and clear-target callbacks.
	if(!this.launchParam.equals("-1"))
	    Dialog.showMessage("Game s\u1EBD t\u1EF1 \u0111\u1ED9ng tho\u00E1t. Vui l\u00F2ng \u0111\u0103ng nh\u1EADp l\u1EA1i sau \u00EDt ph\u00FAt sau khi n\u1EA1p.", new LaunchGameAction(this, launchParam), new ClearTargetAction(this));
	else game.login(this.loginParam);
    }
}
