package app.packet;

/**
 * One switch of the item filter options: its label and whether it is on. apply() writes it to its
 * filter, activate() reads it back from there.
 */
public final class OptionPanel {
    private final int flag;
    final String label;
    private boolean enabled;

    static {
        Static.regClass(93);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    OptionPanel(int flag, String label) {
        this.flag = flag;
        this.label = label;
    }

    public static boolean isEnabled(OptionPanel panel) {
        return panel.enabled;
    }

    public static void setEnabled(OptionPanel panel, boolean enabled) {
        panel.enabled = enabled;
    }

    /**
     * Writes this switch into the shared item filter; activate() reads it back, so the panel shows
     * the filter's state rather than its own.
     */
    public void apply() {
        ItemFlags.set(flag, enabled);
    }

    public void activate() {
        enabled = ItemFlags.get(flag);
    }
}
