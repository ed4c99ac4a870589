package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * The prices of an item the player puts up for sale: the selling price and the bid price. Up or
 * down selects the other field; the left soft key, the selected field's, asks for its price.
 */
public final class PriceScreen extends Layout {
    private static PriceScreen instance;
    final SelectableItem first = new SelectableItem("", 60, 26, 70, false, null);
    final SelectableItem second = new SelectableItem("", 60, 61, 70, false, null);
    private final PairPanel panel = new PairPanel(first, second);

    public static synchronized PriceScreen getInstance() {
        if (instance == null) {
            instance = new PriceScreen();
        }
        return instance;
    }

    private PriceScreen() {
        // Digits only; value() still gives 0 for an empty field or one too long for an int.
        first.numeric = second.numeric = true;
        rightKey = new MenuItem("Đóng", new Callback() {
            public void execute() {
                // Closing goes back to the auction list, not to the game.
                AlertBox.currentScreen = PriceList.getInstance();
            }
        });
    }

    /** Opens with both prices empty and the selling price selected. */
    void open(PriceInputAction action) {
        // Both fields share one action, so either Enter key opens the same price box.
        first.item = new MenuItem("Nhập", action);
        second.item = new MenuItem("Nhập", action);
        first.setText("");
        second.setText("");
        first.selected = true;
        second.selected = false;
        // The left soft key starts as the selling price's, since that field is selected.
        leftKey = first.item;
        AlertBox.currentScreen = this;
    }

    /** A field's price; an empty one is 0. */
    static int value(SelectableItem field) {
        try {
            // A 30-digit field overflows an int and also reads as 0.
            return Integer.parseInt(field.getText());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void update() {
        panel.toggleSelection();
        updateSoftKeys();
    }

    public void handleKey(int keyCode) {
        panel.handleKey(keyCode);
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        panel.paintPanel(g);
        paintSoftKeys(g);
    }
}
