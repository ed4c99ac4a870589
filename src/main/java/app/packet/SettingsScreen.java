package app.packet;

import java.util.Vector;

/**
 * The settings tab of the in-game menu: full screen (staying on this tab, or going back to the
 * first one), the key configuration, the client setting, the exp baseline, and leaving.
 */
public final class SettingsScreen {
    private static SettingsScreen instance;
    /** Set when full screen is left after the display changed size. */
    public boolean needsReload;

    public static SettingsScreen getInstance() {
        if (instance == null) {
            instance = new SettingsScreen();
        }
        return instance;
    }

    void addEntries(Vector v) {
        // The labels show the state when the tab is built and do not change while it is open.
        v.addElement(new MenuItem(AlertBox.fullScreen ? "Toàn màn hình: bật" : "Toàn màn hình: tắt", new ToggleScreenAction(this)));
        v.addElement(new MenuItem("Đổi màn hình, về tab đầu", new ToggleScreenModeAction(this)));
        v.addElement(new MenuItem("Phím tắt", new Callback() {
            public void execute() {
                // A new Settings rereads the saved keys and rebinds them each time.
                new Settings().show();
            }
        }));
        // Settings are counted from 0 and shown from 1.
        v.addElement(new MenuItem("Thiết lập: " + (GameClient.activeSetting + 1), new Callback() {
            public void execute() {
                Vector choices = new Vector();
                for (int i = 0; i < 3; i++) {
                    // A new state per choice, so each entry applies its own value.
                    SelectionState choice = new SelectionState();
                    choice.value = i;
                    choices.addElement(new MenuItem("Thiết lập " + (i + 1), new ApplySettingsAction(choice)));
                }
                AlertBox.menu.show(choices, 3);
            }
        }));
        v.addElement(new MenuItem("Lưu mốc exp", new ExpStats()));
        v.addElement(new MenuItem("Thoát", new BackAction(this)));
    }
}
