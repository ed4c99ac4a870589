/*
 * When run, copies the target's resetKey into EffectFactory.pendingTarget and only then calls
 * GameState.session.reset(), so the key is already set when reset runs.
 */
package unnamed;

public final class ResetAction implements Action {
    private Module58 target;

    ResetAction(Module58 target) {
        this.target = target;
    }

    public final void run() {
        EffectFactory.pendingTarget = this.target.resetKey;
        GameState.session.reset();
    }
}
