/*
 * Holds a prompt about using an amount of one item: open fills in the item's id, name and amount
 * and makes it visible, update flips or fires the choice each frame, and paint draws the question
 * and both options with the chosen one boxed.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * Asks whether to use an amount of one item. Left and right choose yes or no, fire takes the
 * choice; the left soft key says yes, the right one no.
 */
public final class ItemDialog extends Widget {
    public boolean visible;
    public int choice;
    public int itemId;
    public int amount;
    private String name;
    /**
     * Fire runs these rather than the soft keys' callbacks; choice 0 picks yes, 1 picks no.
     */
    private final Callback yes = new ConfirmAction2(this);
    private final Callback no = new CancelAction2(this);

    ItemDialog() {
        leftKey = new MenuItem("Dùng", new ConfirmAction(this));
        rightKey = new MenuItem("Hủy", new CancelAction(this));
    }

    void open(Item item, int amount) {
        itemId = item.itemId;
        name = ItemTable.getTemplate(item.templateId).name;
        this.amount = amount;
        visible = true;
    }

    void update() {
        if (AlertBox.isKeyPressed(4) || AlertBox.isKeyPressed(6)) {
            // Either key flips choice between 0 and 1, so both arrows toggle rather than move one
            // way.
            choice = 1 - choice;
        } else if (AlertBox.isKeyPressed(5)) {
            (choice == 0 ? yes : no).execute();
        }
        updateSoftKeys();
    }

    void paint(Graphics g) {
        int top = AlertBox.screenHeight / 2 - 30;
        GameUtil.drawFrame(g, 10, top, AlertBox.screenWidth - 20, 50);
        FontSet.normal.drawString(g, "Dùng " + amount + " " + name + "?", AlertBox.screenWidth / 2, top + 6, 2);
        for (int i = 0; i < 2; i++) {
            // Option 0 sits 30 pixels left of centre, option 1 30 pixels right; the 40-wide
            // highlight is centred on that x.
            int x = AlertBox.screenWidth / 2 + (i == 0 ? -30 : 30);
            if (i == choice) {
                g.setColor(0xAF6600);
                g.fillRect(x - 20, top + 26, 40, 16);
            }
            FontSet.normal.drawString(g, i == 0 ? leftKey.label : rightKey.label, x, top + 27, 2);
        }
        paintSoftKeys(g);
    }
}
