/*
 * Closes the GameScreen2 instance, then clears GameSession.current to end the session.
 */
package app.core;

public final class LogoutAction implements Action {
    LogoutAction(GameSession session) {
    }

    public final void execute() {
        GameScreen2.getInstance().close();
        GameSession.current = null;
    }
}
