/*
 * When run, a code of "-1" makes the owner log in as target; any other code shows a fixed notice
 * with a NameCallback carrying the code and a ClearTargetAction as its two actions.
 */
package unnamed;

public final class ServerLogoutAction implements Action {
    private EffectFactory owner;
    private final String code;
    private final String target;

    ServerLogoutAction(EffectFactory owner, String code, String target) {
        this.owner = owner;
        this.code = code;
        this.target = target;
    }

    public final void run() {
        // code must not be null, since equals is called on it.
        if (!this.code.equals("-1")) {
            GameState.showMessage(
                "Game sẽ tự động thoát. Vui lòng đăng nhập lại sau ít phút sau khi nạp.",
                new NameCallback(this, this.code),
                new ClearTargetAction(this)
            );
        } else {
            this.owner.loginAs(this.target);
        }
    }
}
