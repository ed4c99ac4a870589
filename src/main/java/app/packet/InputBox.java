package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * A screen that asks for one line of text. Its OK runs the listener it was opened with, which reads
 * the text from textField; closing goes back to the screen it was opened over.
 */
public final class InputBox extends Layout {
    public final SelectableItem textField;
    private String title = "";
    private Callback listener;
    Layout previous;

    InputBox() {
        textField = new SelectableItem("", 16, 60, AlertBox.screenWidth - 40, false, null);
        textField.selected = true;
        leftKey = new MenuItem("OK", new Callback() {
            public void execute() {
                // Runs the listener passed to the latest open call.
                listener.execute();
            }
        });
        rightKey = new MenuItem("Đóng", new Callback() {
            public void execute() {
                AlertBox.refresh();
            }
        });
    }

    /** Type 3 takes digits only; the text is at most maxLength long, and clear empties it first. */
    public void open(String title, Callback listener, int type, int maxLength, boolean clear) {
        this.title = title;
        this.listener = listener;
        // Reopening while this screen is shown keeps the earlier previous screen, so closing does
        // not return to this box itself.
        if (AlertBox.currentScreen != this) {
            previous = AlertBox.currentScreen;
        }
        // Any type other than 3 also accepts non-digits.
        textField.numeric = type == 3;
        textField.maxLength = maxLength;
        if (clear) {
            // Without clear, the text from the last open stays, because the same field is reused.
            textField.setText("");
        }
        textField.refresh();
    }

    public void handleKey(int keyCode) {
        textField.handleKey(keyCode);
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        GameUtil.drawFrame(g, 8, 30, AlertBox.screenWidth - 16, 60);
        FontSet.title.drawString(g, title, AlertBox.screenWidth / 2, 36, 2);
        textField.paint(g);
        paintSoftKeys(g);
    }
}
