/*
 * Callback that copies the ConfigSource's value into Game.configValue when run, not when
 * constructed, and then resets the current screen.
 */
package game;

public final class ResetAction
implements Callback {
    private ConfigSource configSource;

    ResetAction(ConfigSource configSource) {
        this.configSource = configSource;
    }

    public final void run() {
        Game.configValue = this.configSource.value;
        GameCanvas.screen.reset();
    }
}
