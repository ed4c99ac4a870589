/*
 * When run, passes the name it was built with to GameMidlet.selectName; ServerLogoutAction
 * supplies its code as that name.
 */
package unnamed;

import game.GameMidlet;

public final class NameCallback implements Action {
    private final String name;

    NameCallback(ServerLogoutAction action, String name) {
        this.name = name;
    }

    public final void run() {
        GameMidlet.selectName(this.name);
    }
}
