/*
 * Callback that, when run, asks GameMidlet to log in again under the name given at construction.
 * The SessionGuard argument is not kept.
 */
package game;

import game.game.GameMidlet;

public final class RelogAction
implements Callback {
    private final String name;

    RelogAction(SessionGuard sessionGuard, String name) {
        this.name = name;
    }

    public final void run() {
        GameMidlet.relogin(this.name);
    }
}
