package app.packet;

/**
 * The bag panel.
 */
public final class ItemPanel extends Layout {
    private static ItemPanel instance;
    public int selectedIndex = -1;

    public static ItemPanel getInstance() {
        if (instance == null) {
            instance = new ItemPanel();
        }
        return instance;
    }

    public void select(int index) {
        selectedIndex = index;
    }
}
