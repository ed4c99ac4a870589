package game;

public final class ToggleAction implements Action {

    private OptionPanel panel;

    public final void perform() {
        boolean flag = OptionPanel.getFlag(panel);
        // XOR with true flips the flag.
        OptionPanel.setFlag(panel, true ^ flag);
    }

    ToggleAction(OptionPanel panel) {
        this.panel = panel;
    }
}
