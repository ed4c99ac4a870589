package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * The login screen, the first one the game shows: an account and a password field. The left soft
 * key logs in, the right one opens the mod menu.
 */
public final class ScreenContext extends Layout {
    private static ScreenContext main;
    final SelectableItem account;
    final SelectableItem password;

    public static ScreenContext getMain() {
        if (main == null) {
            main = new ScreenContext();
        }
        return main;
    }

    private ScreenContext() {
        leftKey = new MenuItem("Đăng nhập", new Callback() {
            public void execute() {
                AlertBox.selectScreen.reset();
            }
        });
        rightKey = new MenuItem("Menu", new Callback() {
            public void execute() {
                StartupMenu.show();
            }
        });
        // Both fields carry the login key, so it shows whichever field is selected.
        account = new SelectableItem("Tài khoản", 8, 60, 80, false, leftKey);
        password = new SelectableItem("Mật khẩu", 8, 84, 80, true, leftKey);
        // The account field starts with the typing focus.
        account.selected = true;
        account.refresh();
    }

    /**
     * Drops the link to the server; the form keeps what was typed for the next login, and the
     * account field takes the typing focus back, as when the game starts.
     */
    public void reset() {
        Bag.getInstance().connection.close();
        account.selected = true;
        password.selected = false;
        account.refresh();
    }

    public void update() {
        if (AlertBox.isKeyPressed(2) || AlertBox.isKeyPressed(8)) {
            // Up and down both flip between the two fields; refreshing both moves the focus,
            // whichever field gains it.
            account.selected = !account.selected;
            password.selected = !account.selected;
            account.refresh();
            password.refresh();
        }
        updateSoftKeys();
    }

    public void handleKey(int keyCode) {
        // Keys go to both fields, but only the focused one takes them.
        account.handleKey(keyCode);
        password.handleKey(keyCode);
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        FontSet.title.drawString(g, "Đăng nhập", AlertBox.screenWidth / 2, 20, 2);
        account.paint(g);
        password.paint(g);
        paintSoftKeys(g);
    }
}
