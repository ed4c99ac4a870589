/*
 * Callback that branches on expectedName. The value "-1" logs the game out at once with
 * logoutCode. Any other name shows a message offering RelogAction for that name or ClearTargetTask
 * instead. A null expectedName throws NullPointerException in run.
 */
package game;

public final class SessionGuard
implements Callback {
    private Game game;
    private final String expectedName;
    private final String logoutCode;

    SessionGuard(Game game, String expectedName, String logoutCode) {
        this.game = game;
        this.expectedName = expectedName;
        this.logoutCode = logoutCode;
    }

    public final void run() {
        if (!this.expectedName.equals("-1")) {
            GameCanvas.showMessage("Game s\u1ebd t\u1ef1 \u0111\u1ed9ng tho\u00e1t. Vui l\u00f2ng \u0111\u0103ng nh\u1eadp l\u1ea1i sau \u00edt ph\u00fat sau khi n\u1ea1p.", new RelogAction(this, this.expectedName), new ClearTargetTask(this));
            return;
        }
        this.game.logout(this.logoutCode);
    }
}
