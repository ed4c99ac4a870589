/*
 * Holds the character list the server sends, in two parallel arrays indexed by row, plus one extra
 * row after the last character for creating a new one. load fills the arrays and makes this the
 * current screen. update moves the selection over the items.length + 1 rows by key or tap. choose
 * either copies the selected look onto the player and sends its id through Bag.addItem, or opens
 * GameUI. paint draws each character's look in its row.
 */
package app.packet;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * The character list: each character's id (items) and look (slots), and a last row that opens
 * character creation. The instance is cached until a character is chosen.
 */
public final class SceneManager2 extends Layout {
    public static SceneManager2 cache;
    public Item[] items = new Item[0];
    public Unit[] slots = new Unit[0];
    private int selected;

    public static synchronized SceneManager2 get() {
        if (cache == null) {
            cache = new SceneManager2();
        }
        return cache;
    }

    private SceneManager2() {
        leftKey = new MenuItem("Chọn", new Callback() {
            public void execute() {
                choose();
            }
        });
        rightKey = new MenuItem("Thoát", new Callback() {
            public void execute() {
                new SceneLoader(SceneManager2.this).load();
            }
        });
        // Sharing the left key makes fire choose too.
        centerKey = leftKey;
    }

    /** The server's list: a count, then per character its id, name and three look parts. */
    void load(DataInputStream data) throws IOException {
        // A count of zero leaves only the creation row.
        int count = data.readByte();
        items = new Item[count];
        slots = new Unit[count];
        for (int i = 0; i < count; i++) {
            items[i] = new Item(data.readInt(), (short) 0);
            slots[i] = new Unit();
            slots[i].charId = (short) items[i].itemId;
            slots[i].name = data.readUTF();
            slots[i].partA = data.readShort();
            slots[i].partB = data.readShort();
            slots[i].partC = data.readShort();
        }
        selected = 0;
        GameUI.instance = null;
        AlertBox.closeDialog();
        AlertBox.currentScreen = this;
    }

    /** Shows the list again. */
    public void reset() {
        AlertBox.currentScreen = this;
    }

    /**
     * selected runs from 0 to items.length, and items.length is the creation row. With two
     * characters, rows 0 and 1 pick a character and row 2 opens GameUI.
     */
    private void choose() {
        if (selected < items.length) {
            AlertBox.gameScreen.player.partA = slots[selected].partA;
            AlertBox.gameScreen.player.partB = slots[selected].partB;
            AlertBox.gameScreen.player.partC = slots[selected].partC;
            AlertBox.show("Xin chờ", true);
            Bag.getInstance().addItem(items[selected].itemId, 1);
        } else {
            GameUI.open();
        }
    }

    public void update() {
        if (AlertBox.isKeyPressed(2)) {
            // The selection wraps over the creation row. With two characters, up from 0 goes to 2,
            // and down from 2 goes to 0.
            selected = selected == 0 ? items.length : selected - 1;
        } else if (AlertBox.isKeyPressed(8)) {
            selected = selected == items.length ? 0 : selected + 1;
        }
        if (AlertBox.pointerReleased && AlertBox.pointerY < AlertBox.screenHeight - barHeight) {
            // Rows are 56 pixels tall and start at y 30. A tap at y 100 gives 70 / 56 = 1, so it
            // picks row 1. Java's division truncates toward zero, so a tap at y 10 gives -20 / 56
            // = 0 and picks row 0.
            int row = (AlertBox.pointerY - 30) / 56;
            if (row >= 0 && row <= items.length) {
                selected = row;
                choose();
                // Marks this release as handled once a row has been chosen.
                AlertBox.pointerReleased = false;
            }
        }
        updateSoftKeys();
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        if (slots == null) {
            // auto-login has taken the choice and dropped the list
            return;
        }
        FontSet.title.drawString(g, "Chọn nhân vật", AlertBox.screenWidth / 2, 10, 2);
        // Runs to items.length inclusive, so the creation row is drawn after the characters.
        for (int i = 0; i <= items.length; i++) {
            int top = 30 + i * 56;
            if (i == selected) {
                g.setColor(0xAF6600);
                g.fillRect(4, top, AlertBox.screenWidth - 8, 54);
            }
            if (i < items.length) {
                // Each unit's position is rewritten every frame from its row: the screen's
                // horizontal centre, and the bottom edge of the 54-pixel highlight.
                slots[i].x = (short) (AlertBox.screenWidth / 2);
                slots[i].y = (short) (top + 54);
                slots[i].render(g);
            } else {
                FontSet.normal.drawString(g, "Tạo nhân vật mới", AlertBox.screenWidth / 2, top + 20, 2);
            }
        }
        paintSoftKeys(g);
    }
}
