package app.packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The numbers on sale, as the server last listed them. Up and down pick one; the left soft key or
 * fire buys it after the player confirms.
 */
public final class NumberList extends Layout {
    private static NumberList instance;
    public final Vector items = new Vector();
    public int selectedIndex;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void cinitclone() {
        instance = null;
    }

    public static void clears() {
        instance = null;
    }

    public static synchronized NumberList getInstance() {
        if (instance == null) {
            instance = new NumberList();
        }
        return instance;
    }

    private NumberList() {
        leftKey = new MenuItem("Mua", new BuyConfirmAction(this));
        centerKey = leftKey;
        rightKey = new MenuItem("Đóng", new Callback() {
            public void execute() {
                AlertBox.currentScreen = AlertBox.gameScreen;
            }
        });
    }

    /** Shows the list and asks the server for it. */
    void open() {
        // Reset before the request, so the first row is selected while the new list is awaited.
        selectedIndex = 0;
        AlertBox.closeMenu();
        AlertBox.currentScreen = this;
        Bag.getInstance().numbers();
    }

    /** The numbers; the selection stays where it was, even past the end of a shorter list. */
    void load(DataInputStream data) throws IOException {
        // Replaces the whole list; a count of 0 or less leaves it empty.
        items.removeAllElements();
        for (int n = data.readShort(); n > 0; n--) {
            items.addElement(data.readUTF());
        }
    }

    public void update() {
        int count = items.size();
        if (AlertBox.isKeyPressed(2) && count > 0) {
            // Adding count before the modulo keeps the index from going negative: row 0 of 5 goes
            // up to row 4.
            selectedIndex = (selectedIndex + count - 1) % count;
        } else if (AlertBox.isKeyPressed(8) && count > 0) {
            // Down wraps from the last row back to the first.
            selectedIndex = (selectedIndex + 1) % count;
        }
        updateSoftKeys();
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        int width = AlertBox.screenWidth - 20;
        GameUtil.drawFrame(g, 10, 12, width, AlertBox.viewHeight - 18);
        FontSet.title.drawString(g, "Mua số", AlertBox.screenWidth / 2, 16, 2);
        for (int i = 0; i < items.size(); i++) {
            int y = 40 + i * Layout.lineHeight;
            if (i == selectedIndex) {
                g.setColor(0xAF6600);
                g.fillRect(10, y, width, Layout.lineHeight);
            }
            FontSet.normal.drawString(g, (String) items.elementAt(i), 16, y + 2, 0);
        }
        paintSoftKeys(g);
    }
}
