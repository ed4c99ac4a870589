package app.packet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The crafting dialog (mode 5): the items taken out of the bag sit in its cells as ingredients;
 * the left soft key has the server combine them, the right one goes back to the map.
 */
public final class Inventory extends Layout {
    public byte mode;
    public boolean combining;
    public boolean needsUpdate;
    /**
     * This is the same Vector as ItemPanel's pendingItems, not a copy. Changes made there show up
     * here, and emptying it here empties that list too.
     */
    private final Vector ingredients = ItemPanel.getInstance().pendingItems;
    private String[] cells = new String[0];
    private GameClient game;

    static {
        Static.regClass(73);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    Inventory() {
        leftKey = new MenuItem("Ghép", new AddIngredientAction(this));
        rightKey = new MenuItem("Đóng", new Callback() {
            public void execute() {
                // Goes back to the game given to the latest open call.
                AlertBox.currentScreen = game;
            }
        });
    }

    public void setMode(byte mode, boolean combining) {
        this.mode = mode;
        this.combining = combining;
    }

    public void open(GameClient game) {
        this.game = game;
        needsUpdate = true;
        AlertBox.currentScreen = this;
    }

    static boolean hasIngredients(Inventory dialog) {
        return !dialog.ingredients.isEmpty();
    }

    /** Sends the ingredients to be combined; they leave the cells, and the bag comes back changed. */
    static void startCombine(Inventory dialog) {
        Bag.getInstance().combine(dialog.ingredients);
        // cells is not rebuilt here, so the old names stay drawn until needsUpdate is set again by
        // open.
        dialog.ingredients.removeAllElements();
    }

    public void update() {
        if (needsUpdate) {
            needsUpdate = false;
            // cells is rebuilt only when needsUpdate is set. Ingredients added while the dialog is
            // open do not show until it is reopened.
            cells = new String[ingredients.size()];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = ItemTable.getTemplate(((Item) ingredients.elementAt(i)).templateId).name;
            }
        }
        updateSoftKeys();
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        FontSet.title.drawString(g, "Chế tạo", AlertBox.screenWidth / 2, 8, 2);
        // At least three frames are drawn, even when there are no ingredients; five ingredients
        // give five frames.
        for (int i = 0; i < Math.max(cells.length, 3); i++) {
            // An 18-pixel body plus its 2-pixel borders is 22 pixels, so the frames of
            // neighbouring rows just touch.
            GameUtil.drawFrame(g, 20, 32 + i * 22, AlertBox.screenWidth - 40, 18);
            if (i < cells.length) {
                FontSet.normal.drawString(g, cells[i], 26, 34 + i * 22, 0);
            }
        }
        if (combining) {
            FontSet.alternate.drawString(g, "Đang ghép...", AlertBox.screenWidth / 2, AlertBox.viewHeight - 20, 2);
        }
        paintSoftKeys(g);
    }
}
