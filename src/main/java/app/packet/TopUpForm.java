package app.packet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The card top-up form of the game screen, opened from the top-up tab of the in-game menu: the
 * card's serial and pin. Up and down change the field, the left soft key sends the card for the
 * logged-in account (TopUpSubmitTask) and the right one goes back to the game.
 */
final class TopUpForm extends Layout implements Callback {
    final SelectableItem serial;
    final SelectableItem pin;

    TopUpForm(final GameClient game) {
        // Created without an action because both fields take this item; the action is set once the
        // fields exist.
        leftKey = new MenuItem("Nạp", null);
        rightKey = new MenuItem("Đóng", new Callback() {
            public void execute() {
                AlertBox.currentScreen = game;
            }
        });
        serial = new SelectableItem("Số seri", 8, 60, 110, false, leftKey);
        pin = new SelectableItem("Mã thẻ", 8, 84, 110, false, leftKey);
        // The account text is read once, here, so later changes to it do not reach this task.
        leftKey.action = new TopUpSubmitTask(game, 0, ScreenContext.getMain().account.getText().trim(), serial, pin);
        // Serial starts selected, and the toggle in handleKey keeps exactly one field selected.
        serial.selected = true;
    }

    /** Shows the form, the selected field taking the typed keys. */
    public void execute() {
        serial.refresh();
        pin.refresh();
        AlertBox.currentScreen = this;
    }

    /** The arrows change the field; digits are typed, even those that are arrows on the keypad. */
    public void handleKey(int keyCode) {
        // Only negative codes are mapped to game actions, so digit keys are always typed and never
        // move the selection.
        int action = keyCode < 0 ? AlertBox.canvas.getGameAction(keyCode) : 0;
        if (action == Canvas.UP || action == Canvas.DOWN) {
            serial.selected = !serial.selected;
            pin.selected = !serial.selected;
            // Re-run so both fields refresh after the selection flips.
            execute();
        } else {
            // Both fields get every key; which one uses it is up to SelectableItem.
            serial.handleKey(keyCode);
            pin.handleKey(keyCode);
        }
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        FontSet.title.drawString(g, "Nạp thẻ", AlertBox.screenWidth / 2, 20, 2);
        serial.paint(g);
        pin.paint(g);
        paintSoftKeys(g);
    }
}
