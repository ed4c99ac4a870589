package game;

/**
 * Callback that applies the stored config value and then resets the screen.
 */
public final class ResetAction
implements Callback {
    private ConfigSource core;

    ResetAction(ConfigSource configSource) {
        this.core = configSource;
    }

    public final void run() {
        // The value is set before reset(), so the reset sees the new value.
        Game.configValue = this.core.value;
        GameCanvas.screen.reset();
    }
}
