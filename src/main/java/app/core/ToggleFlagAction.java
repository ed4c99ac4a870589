/*
 * Action that inverts the Settings object's enabled flag through the static isEnabled and
 * setEnabled accessors.
 */
package app.core;

public final class ToggleFlagAction implements Action {
    private Settings settings;

    ToggleFlagAction(Settings settings) {
        this.settings = settings;
    }

    public final void execute() {
        Settings.setEnabled(this.settings, !Settings.isEnabled(this.settings));
    }
}
