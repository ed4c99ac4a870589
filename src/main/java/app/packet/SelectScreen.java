package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * The screen after a login: it shows the account and opens the character list.
 */
public final class SelectScreen extends Layout {
    private String account = "";

    public SelectScreen() {
        leftKey = new MenuItem("Vào game", new Callback() {
            public void execute() {
                open();
            }
        });
        rightKey = new MenuItem("Thoát", new Callback() {
            public void execute() {
                new SceneLoader(AlertBox.selectScreen).load();
            }
        });
    }

    /** Logs in with what the login screen holds; the server's answer shows this screen. */
    public void reset() {
        ScreenContext main = ScreenContext.getMain();
        AlertBox.show("Xin chờ", true);
        // The answer comes later through onLogin, and the wait box stays until then.
        Bag.getInstance().login(main.account.getText(), main.password.getText());
    }

    void onLogin(boolean accepted, String text) {
        // The wait box closes on either answer; a refusal shows the server's text instead.
        AlertBox.closeDialog();
        if (accepted) {
            // On success the text is the account this screen greets.
            account = text;
            AlertBox.currentScreen = this;
        } else {
            AlertBox.showMessage(text);
        }
    }

    /** Asks for the character list, which shows itself when it comes. */
    public void open() {
        AlertBox.show("Xin chờ", true);
        Bag.getInstance().listCharacters();
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        FontSet.title.drawString(g, "Xin chào", AlertBox.screenWidth / 2, 40, 2);
        FontSet.normal.drawString(g, account, AlertBox.screenWidth / 2, 60, 2);
        paintSoftKeys(g);
    }
}
