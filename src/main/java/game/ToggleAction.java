/*
 * Menu action that flips the option panel's flag, reading it with getFlag and writing it back with
 * setFlag.
 */
package game;

public final class ToggleAction implements Action {

    private OptionPanel panel;

    public final void perform() {
        // true ^ x equals !x.
        OptionPanel.setFlag(panel, true ^ OptionPanel.getFlag(panel));
    }

    ToggleAction(OptionPanel panel) {
        this.panel = panel;
    }
}
