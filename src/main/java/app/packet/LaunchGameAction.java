/*
 * Callback that passes the string given as its second constructor argument to GameMidlet.openUrl.
 * The KickAction argument is not stored.
 */
package app.packet;

import app.packet.game.GameMidlet;

public final class LaunchGameAction implements Callback {
    private final String botUrl;

    LaunchGameAction(KickAction kickAction, String sessionId) {
        this.botUrl = sessionId;
    }

    @Override
    public final void execute() {
        GameMidlet.openUrl(this.botUrl);
    }
}
