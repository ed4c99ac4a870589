package app.packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The auction list, a page per group of the server's list: 0 the lots on sale, 1 the player's own
 * items, which he may put up. Left and right change the group, up and down the row. On a lot, fire
 * buys it and the left soft key offers Buy or Bid; on an item of his own, the left soft key or fire
 * opens its prices.
 */
public final class PriceList extends Layout {
    /** The server's list: a Vector of groups, each a Vector of Items. */
    public static Vector groups;
    private static PriceList instance;
    private static final String[] TITLES = {"Đấu giá", "Của tôi"};
    private int group;
    public int selected;
    /** Set when a new list came: the selection is then kept inside it. */
    public boolean needsRefresh;
    private final ItemCategory category = new ItemCategory(this);
    private final MenuItem lotKey = new MenuItem("Chọn", new BuyBidMenuAction(this));
    private final MenuItem buyKey = new MenuItem("Mua", new SelectItemAction(this));
    private final MenuItem sellKey = new MenuItem("Bán", new ItemSelectAction2(new ShopController(category)));

    static {
        Static.regClass(62);
        cinitclone();
    }

    public static void cinitclone() {
        groups = new Vector();
        instance = null;
    }

    public static void clears() {
        groups = null;
        instance = null;
    }

    public static synchronized PriceList getInstance() {
        if (instance == null) {
            instance = new PriceList();
        }
        return instance;
    }

    private PriceList() {
        rightKey = new MenuItem("Đóng", new Callback() {
            public void execute() {
                AlertBox.currentScreen = AlertBox.gameScreen;
            }
        });
    }

    static int groupIndex(PriceList list) {
        return list.group;
    }

    /** Shows this group and asks the server for the list. */
    void open(int group) {
        this.group = group;
        selected = 0;
        needsRefresh = true;
        AlertBox.closeMenu();
        AlertBox.currentScreen = this;
        Bag.getInstance().auctionList();
    }

    /** The server's list: per group, its items with their id, template, price and name. */
    static void load(DataInputStream data) throws IOException {
        Vector loaded = new Vector();
        // The group count is a byte and the row count a short; groups past the two titles are kept
        // but never shown, since update only cycles through TITLES.
        for (int g = data.readByte(); g > 0; g--) {
            Vector items = new Vector();
            for (int n = data.readShort(); n > 0; n--) {
                Item item = new Item(data.readInt(), data.readShort());
                item.price = data.readInt();
                // Renames the template from the list and keeps its image, so the template must
                // already be known here.
                ItemTable.putTemplate(item.templateId, data.readUTF(), ItemTable.getTemplate(item.templateId).image);
                items.addElement(item);
            }
            loaded.addElement(items);
        }
        // The new list replaces the old one only once it is fully read; a read that fails midway
        // leaves the old list.
        groups = loaded;
        // Makes the next update pull the selection back inside the new list.
        getInstance().needsRefresh = true;
    }

    /** Mode 0 buys the lot; mode 1 opens the prices of an item of the player's own, to sell it. */
    public void select(int mode, Item item) {
        if (mode == 0) {
            Bag.getInstance().buy(item.itemId);
        } else {
            PriceScreen.getInstance().open(new PriceInputAction(category, item));
        }
    }

    private Vector rows() {
        // A group the server did not send shows as empty.
        return group < groups.size() ? (Vector) groups.elementAt(group) : new Vector();
    }

    public void update() {
        int count = rows().size();
        if (AlertBox.isKeyPressed(4) || AlertBox.isKeyPressed(6)) {
            // Left and right both step forward; with two groups this just toggles.
            group = (group + 1) % TITLES.length;
            selected = 0;
            needsRefresh = true;
            count = rows().size();
        } else if (AlertBox.isKeyPressed(2) && count > 0) {
            selected = (selected + count - 1) % count;
        } else if (AlertBox.isKeyPressed(8) && count > 0) {
            selected = (selected + 1) % count;
        }
        if (needsRefresh) {
            needsRefresh = false;
            // Clamps into the list; with no rows count - 1 is -1, so no row is highlighted.
            selected = Math.min(Math.max(selected, 0), count - 1);
        }
        // The soft keys follow the group: lots get Choose and Buy, the player's own items Sell on
        // both.
        leftKey = group == 0 ? lotKey : sellKey;
        centerKey = group == 0 ? buyKey : sellKey;
        updateSoftKeys();
    }

    public void paint(Graphics g) {
        AlertBox.drawBackground(g);
        int width = AlertBox.screenWidth - 20;
        GameUtil.drawFrame(g, 10, 12, width, AlertBox.viewHeight - 18);
        FontSet.title.drawString(g, "< " + TITLES[group] + " >", AlertBox.screenWidth / 2, 16, 2);
        Vector rows = rows();
        for (int i = 0; i < rows.size(); i++) {
            Item item = (Item) rows.elementAt(i);
            int y = 40 + i * Layout.lineHeight;
            if (i == selected) {
                g.setColor(0xAF6600);
                g.fillRect(10, y, width, Layout.lineHeight);
            }
            FontSet.normal.drawString(g, ItemTable.getTemplate(item.templateId).name, 16, y + 2, 0);
            FontSet.normal.drawString(g, String.valueOf(item.price), width + 4, y + 2, 1);
        }
        paintSoftKeys(g);
    }
}
