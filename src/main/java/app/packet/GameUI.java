/*
 * Runs the character-creation screen: a name field plus three lines choosing class row, look
 * column and gender, previewed as a figure built from the picks. open creates the instance and
 * makes it the current screen. update uses keys 2 and 8 to move between lines and keys 4 and 6 to
 * step the chosen line's value with wrap-around, while handleKey passes keys to the name field.
 * Column and gender picks are static, so they outlive an instance until cinitclone or clears
 * resets them.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * Character creation: a name, a class (the row), a look of that class (the column) and a gender
 * (the slot). Up and down pick the line, left and right change its value.
 */
public final class GameUI extends Layout {
    public static GameUI instance;
    public static Slot[][] slots;
    public static int selectedColumn;
    public static int selectedSlot;
    public SelectableItem panel;
    public int selectedRow;
    private int line;

    /** One look the creation offers. */
    public static final class Slot {
        public short slotId;

        Slot(int slotId) {
            this.slotId = (short) slotId;
        }
    }

    static {
        Static.regClass(40);
        cinitclone();
    }

    public static void cinitclone() {
        slots = new Slot[3][3];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Ids are row*10+col+1, so row 0 holds 1, 2, 3 and row 2 holds 21, 22, 23; paint
                // previews the picked cell's id.
                slots[row][col] = new Slot(row * 10 + col + 1);
            }
        }
        selectedColumn = 0;
        selectedSlot = 0;
    }

    public static void clears() {
        instance = null;
        // Until cinitclone rebuilds the grid, update and paint cannot index slots.
        slots = null;
        selectedColumn = 0;
        selectedSlot = 0;
    }

    static void open() {
        instance = new GameUI();
        AlertBox.currentScreen = instance;
    }

    private GameUI() {
        leftKey = new MenuItem("Tạo", new CreateRoleAction(this));
        centerKey = new MenuItem("Nhập tên", new RefreshAction(this));
        rightKey = new MenuItem("Trở về", new ResetAction(this));
        panel = new SelectableItem("Tên", 8, 40, 100, false, leftKey);
        panel.selected = true;
        panel.refresh();
    }

    public void update() {
        if (AlertBox.isKeyPressed(2)) {
            line = (line + 2) % 3;
        } else if (AlertBox.isKeyPressed(8)) {
            line = (line + 1) % 3;
        }
        int step = AlertBox.isKeyPressed(4) ? -1 : AlertBox.isKeyPressed(6) ? 1 : 0;
        if (line == 0) {
            // Adding the length before mod keeps a -1 step from going negative: row 0 with step -1
            // gives (0-1+3)%3 = 2.
            selectedRow = (selectedRow + step + slots.length) % slots.length;
        } else if (line == 1) {
            selectedColumn = (selectedColumn + step + slots[0].length) % slots[0].length;
        } else {
            // Only two genders, 0 and 1, and paint shows 0 as male.
            selectedSlot = (selectedSlot + step + 2) % 2;
        }
        updateSoftKeys();
    }

    public void handleKey(int keyCode) {
        panel.handleKey(keyCode);
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        FontSet.title.drawString(g, "Tạo nhân vật", AlertBox.screenWidth / 2, 10, 2);
        panel.paint(g);
        String[] lines = {"Phái: " + (selectedRow + 1), "Kiểu: " + (selectedColumn + 1), "Giới tính: " + (selectedSlot == 0 ? "Nam" : "Nữ")};
        for (int i = 0; i < lines.length; i++) {
            (i == line ? FontSet.title : FontSet.normal).drawString(g, "< " + lines[i] + " >", AlertBox.screenWidth / 2, 70 + i * lineHeight, 2);
        }
        Unit look = new Unit();
        look.x = (short) (AlertBox.screenWidth / 2);
        look.y = (short) (70 + 3 * lineHeight + 50);
        look.partA = slots[selectedRow][selectedColumn].slotId;
        look.partB = (short) selectedRow;
        look.partC = (short) selectedSlot;
        look.render(g);
        paintSoftKeys(g);
    }
}
