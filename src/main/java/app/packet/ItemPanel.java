package app.packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The bag panel: tab 0 holds the bag's items in pages of 42 cells of 18 pixels, seven a row, tab 1
 * the fashion chest. Arrows move the selection, fire shows the selected item's details, the left
 * soft key lists what can be done with it, 1 and 3 change the tab, 7 and 9 the page and the right
 * soft key goes back to the map; a tap on a cell shows its details, and the grid scrolls by touch.
 * The server's bag message fills it; highlighted items flash.
 */
public final class ItemPanel extends Layout {
    private static ItemPanel instance;
    public static int currentTab;
    /**
     * Mode 0 pages a tab in 42 cells and any other mode shows the whole tab; tab 0 pages and tab 1
     * does not.
     */
    public static int[] tabModes;
    /**
     * -1 means nothing is selected; paint then draws no frame.
     */
    public int selectedIndex = -1;
    public int amount = 1;
    public int columns = 7;
    public int page;
    /** The items taken out of their slots: the ingredients the crafting dialog combines. */
    public final Vector pendingItems = new Vector();
    final Vector chest = new Vector();
    final ItemDialog dialog = new ItemDialog();
    /**
     * Maps item id to stack for both tabs; each bag message clears it once and refills it.
     */
    private final Hashtable counts = new Hashtable();
    /**
     * Slots, buttons and flashes always have the same length; rebuild makes all three together.
     */
    private Item[] slots = new Item[0];
    private MenuItem[] buttons = new MenuItem[0];
    FlashState[] flashes = new FlashState[0];
    String detail;
    private int detailX;
    private int detailY;
    private final ScrollPhysics scroll = new ScrollPhysics();

    static {
        Static.regClass(72);
        cinitclone();
    }

    public static void cinitclone() {
        instance = null;
        currentTab = 0;
        tabModes = new int[] {0, 1};
    }

    public static void clears() {
        instance = null;
        tabModes = null;
    }

    private ItemPanel() {
        leftKey = new MenuItem("Chọn", new Callback() {
            public void execute() {
                showActions();
            }
        });
        rightKey = new MenuItem("Đóng", new Callback() {
            public void execute() {
                AlertBox.currentScreen = AlertBox.gameScreen;
            }
        });
    }

    public static synchronized ItemPanel getInstance() {
        if (instance == null) {
            instance = new ItemPanel();
        }
        return instance;
    }

    /** The slots of the page shown; a slot whose item was taken out is null. */
    static Item[] getSlots(ItemPanel panel) {
        return panel.slots;
    }

    /** The item at this place of the tab shown. */
    static Item itemAt(ItemPanel panel, int index) {
        // The index counts through the whole tab, not the page.
        return (Item) panel.items().elementAt(index);
    }

    static void showDetails(ItemPanel panel, Item item, int x, int y) {
        panel.showItem(item.templateId, x, y);
    }

    /** Shows, under the cell at x, y, the name of this template and how many of it the tab holds. */
    public void showItem(int id, int x, int y) {
        int total = 0;
        for (int i = 0; i < items().size(); i++) {
            Item item = (Item) items().elementAt(i);
            if (item.templateId == id) {
                // Every listed item has an entry here, because readItems stores the count together
                // with the item.
                total += ((StackedItem) counts.get(new Integer(item.itemId))).count;
            }
        }
        // Stacks of one template add up: stacks of 5 and 3 show "name: 8".
        detail = ItemTable.getTemplate(id).name + ": " + total;
        detailX = x;
        detailY = y;
    }

    public void select(int index) {
        selectedIndex = index;
        // A new selection hides the detail line of the last one.
        detail = null;
    }

    private Vector items() {
        return currentTab == 0 ? ItemList2.items : chest;
    }

    /**
     * The bag message: whether to open the panel, the player's look, the item templates, then the
     * bag's and the chest's items with their counts. It ends a combine.
     */
    void load(DataInputStream data) throws IOException {
        // The reads must follow the message's order; each read consumes the stream.
        boolean open = data.readBoolean();
        Unit player = AlertBox.gameScreen.player;
        player.partA = data.readShort();
        player.partB = data.readShort();
        player.partC = data.readShort();
        // Refreshes only after all three parts are set.
        player.refresh();
        for (int n = data.readShort(); n > 0; n--) {
            // Templates come before the items, so rebuild finds their names.
            ItemTable.putTemplate(data.readShort(), data.readUTF(), data.readShort());
        }
        // Cleared once for both lists; a clear inside readItems would drop the bag's counts when
        // the chest is read.
        counts.clear();
        readItems(data, ItemList2.items);
        readItems(data, chest);
        // The bag message ends any combine on the inventory screen.
        if (AlertBox.currentScreen instanceof Inventory) {
            ((Inventory) AlertBox.currentScreen).combining = false;
        }
        if (open) {
            AlertBox.currentScreen = this;
            select(0);
        }
        // Runs even when the panel is not opened, so the cells match the new lists; page is kept
        // as it was.
        rebuild();
    }

    private void readItems(DataInputStream data, Vector items) throws IOException {
        // The list is emptied first, so a count of 0 leaves it empty.
        items.removeAllElements();
        for (int n = data.readShort(); n > 0; n--) {
            Item item = new Item(data.readInt(), data.readShort());
            // An id seen twice keeps the later count.
            counts.put(new Integer(item.itemId), new StackedItem(item.templateId, data.readShort()));
            items.addElement(item);
        }
    }

    /** Lays out the cells of the page shown. */
    private void rebuild() {
        Vector items = items();
        boolean paged = tabModes[currentTab] == 0;
        // Example: 50 items on page 1 give from 42 and 8 cells.
        int from = paged ? page * 42 : 0;
        // A page past the end of a shrunken list gives no cells rather than a negative count.
        int n = Math.max(0, paged ? Math.min(42, items.size() - from) : items.size());
        slots = new Item[n];
        buttons = new MenuItem[n];
        // Every cell gets a flash, taken ones too, so indexes line up across the three arrays.
        flashes = new FlashState[n];
        for (int i = 0; i < n; i++) {
            Item item = (Item) items.elementAt(from + i);
            flashes[i] = new FlashState();
            // A taken item leaves a null slot and button, so the other cells keep their places.
            if (taken(item.itemId)) {
                continue;
            }
            slots[i] = item;
            StackedItem stack = (StackedItem) counts.get(new Integer(item.itemId));
            String name = ItemTable.getTemplate(item.templateId).name;
            buttons[i] = paged ? (MenuItem) new ItemButton(this, name, new GridCellAction(this, from + i, i), stack, from + i, flashes[i])
                : new CountedItemIcon(this, name, new GridSlotAction(this, stack, i), stack, flashes[i]);
        }
    }

    private boolean taken(int itemId) {
        for (int i = 0; i < pendingItems.size(); i++) {
            if (((Item) pendingItems.elementAt(i)).itemId == itemId) {
                return true;
            }
        }
        return false;
    }

    /** What can be done with the selected item: see it, and in the bag use it, set its quantity, use several or take it out. */
    private void showActions() {
        // Nothing selected, an index past the end or a taken item gives no menu.
        if (selectedIndex < 0 || selectedIndex >= slots.length || slots[selectedIndex] == null) {
            return;
        }
        Vector entries = new Vector();
        entries.addElement(new MenuItem("Chi tiết", buttons[selectedIndex].action));
        if (tabModes[currentTab] == 0) {
            final Item item = slots[selectedIndex];
            // The place in the whole bag: cell 3 of page 1 is 45.
            final int slot = page * 42 + selectedIndex;
            entries.addElement(new MenuItem("Dùng", new ItemUseAction(AlertBox.gameScreen, slot)));
            entries.addElement(new MenuItem("Số lượng", new Callback() {
                public void execute() {
                    askQuantity(slot);
                }
            }));
            entries.addElement(new MenuItem("Dùng nhiều", new Callback() {
                public void execute() {
                    // Uses the panel's current amount, which starts at 1.
                    dialog.open(item, amount);
                }
            }));
            entries.addElement(new MenuItem("Bỏ ra", new SlotRemoveAction(this, item)));
        }
        AlertBox.menu.show(entries, 3);
    }

    private void askQuantity(final int slot) {
        AlertBox.inputBox.open("Số lượng", new Callback() {
            public void execute() {
                String text = AlertBox.inputBox.textField.getText();
                AlertBox.refresh();
                // Empty input sends nothing.
                if (text.length() > 0) {
                    new ApplyValueAction(AlertBox.gameScreen, slot, Integer.parseInt(text)).execute();
                }
            }
        }, 3, 4, true);
        AlertBox.currentScreen = AlertBox.inputBox;
    }

    public void update() {
        // While the dialog is shown it takes every key and the grid does nothing.
        if (dialog.visible) {
            dialog.update();
            return;
        }
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                // Type 0 for items the bag highlights and -1 otherwise; this is recomputed every
                // frame.
                flashes[i].flashType = Bag.getInstance().highlighted.contains(new Integer(slots[i].itemId)) ? 0 : -1;
            }
        }
        // Left and right move one cell, up and down a row of columns cells.
        int move = AlertBox.isKeyPressed(4) ? -1 : AlertBox.isKeyPressed(6) ? 1 : AlertBox.isKeyPressed(2) ? -columns : AlertBox.isKeyPressed(8) ? columns : 0;
        if (move != 0 && slots.length > 0) {
            // Wraps both ways: with 10 cells, left from 0 gives 9; the second modulo turns a
            // negative sum positive.
            select(((selectedIndex + move) % slots.length + slots.length) % slots.length);
        } else if (AlertBox.isKeyPressed(5) && selectedIndex >= 0 && selectedIndex < slots.length && slots[selectedIndex] != null) {
            buttons[selectedIndex].action.execute();
        } else if (AlertBox.isKeyPressed(1) || AlertBox.isKeyPressed(3)) {
            // A new tab always starts at its first page.
            currentTab = (currentTab + 1) % tabModes.length;
            page = 0;
            rebuild();
            select(0);
        } else if (AlertBox.isKeyPressed(7) && page > 0 || AlertBox.isKeyPressed(9) && (page + 1) * 42 < items().size()) {
            page += AlertBox.isKeyPressed(7) ? -1 : 1;
            rebuild();
            select(0);
        }
        // Rows round up: 43 buttons in 7 columns make 7 rows; the grid is centred and starts 30
        // pixels down.
        scroll.setBounds((buttons.length + columns - 1) / columns, 18, (AlertBox.screenWidth - columns * 18) / 2, 30, columns * 18,
            AlertBox.viewHeight - 30, true, columns);
        TouchResult touch = scroll.updateTouch();
        scroll.updateScroll();
        // Only a tap on a filled cell selects and runs it.
        if (touch.clicked && touch.index >= 0 && touch.index < slots.length && slots[touch.index] != null) {
            select(touch.index);
            buttons[touch.index].action.execute();
        }
        updateSoftKeys();
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        int left = (AlertBox.screenWidth - columns * 18) / 2;
        int top = 30;
        FontSet.title.drawString(g, (currentTab == 0 ? "Hành trang " + (page + 1) : "Rương thời trang"), AlertBox.screenWidth / 2, 8, 2);
        scroll.applyClip(g, left, top, columns * 18, AlertBox.viewHeight - top);
        for (int i = 0; i < buttons.length; i++) {
            if (slots[i] != null) {
                // +9 puts the button at the centre of its 18-pixel cell.
                buttons[i].paint(g, left + i % columns * 18 + 9, top + i / columns * 18 + 9);
            }
        }
        if (selectedIndex >= 0) {
            g.setColor(0xFFFFFF);
            // A 17 by 17 frame fits inside the 18-pixel cell.
            g.drawRect(left + selectedIndex % columns * 18, top + selectedIndex / columns * 18, 17, 17);
        }
        AlertBox.resetGraphics(g);
        if (detail != null) {
            // The detail box is drawn 20 pixels below the point it was asked for, measured from
            // the grid's corner.
            GameUtil.drawFrame(g, left + detailX, top + detailY + 20, FontSet.normal.stringWidth(detail) + 6, FontSet.normal.height());
            FontSet.normal.drawString(g, detail, left + detailX + 3, top + detailY + 20, 0);
        }
        if (dialog.visible) {
            dialog.paint(g);
        } else {
            paintSoftKeys(g);
        }
    }
}
