/*
 * Builds and runs the in-game menu. It has five titled tabs, and a tab's entries are made afresh
 * each time it is selected, then drawn as highlighted rows in a framed list. On each frame, update
 * reads the arrows and keeps the list state in step with the touch scroller. A tap on a row runs
 * the left soft key's callback, and the soft keys are then handed to Widget. The left key and fire
 * share one MenuItem, which runs the entry at state.selected; the right key runs MenuToggleAction.
 */
package app.packet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The in-game menu: a row of tabs, each a list of entries. Left and right change the tab, up and
 * down the entry, the left soft key or fire runs it and the right soft key closes the menu. The
 * list scrolls by touch too.
 */
public final class TabPanel extends Widget {
    /**
     * Index of the shown tab, kept in 0 to 4 by refresh.
     */
    public int current;
    private final GameClient game;
    private final String[] titles = {"Chức năng", "Hành trang", "Đấu giá", "Nạp tiền", "Cài đặt"};
    /**
     * Holds the selected row and the scroll offset last taken from the scroller; a rebuild sets
     * both back to 0.
     */
    private final ListState state = new ListState();
    final ScrollPhysics scroll = new ScrollPhysics();
    private Vector entries = new Vector();

    static {
        Static.regClass(51);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    TabPanel(final GameClient game) {
        this.game = game;
        leftKey = new MenuItem("Chọn", new Callback() {
            public void execute() {
                // The bounds check stops an out-of-range selection or an empty list from throwing.
                if (state.selected >= 0 && state.selected < entries.size()) {
                    ((MenuItem) entries.elementAt(state.selected)).action.execute();
                }
            }
        });
        // Because both keys are one object, fire runs the same entry, and paintSoftKeys draws no
        // separate centre label.
        centerKey = leftKey;
        rightKey = new MenuItem("Đóng", new MenuToggleAction(game));
    }

    /** The entries of a tab. */
    private Vector entries(int tab) {
        // A new Vector is built on each call. Tab 4 lets the settings screen append its own
        // entries, and any other unknown tab number gets one placeholder row.
        Vector v = new Vector();
        switch (tab) {
            case 0:
                v.addElement(new MenuItem("Đi đến...", new GameCommand(game)));
                v.addElement(new MenuItem("Về nhà", new ContinueAction(game)));
                v.addElement(new MenuItem("Bản đồ", new OpenScreenAAction()));
                v.addElement(new MenuItem("Nhân vật", new OpenScreenCAction()));
                v.addElement(new MenuItem("Xung quanh", new OpenScreenBAction()));
                v.addElement(new MenuItem("Thông tin của tôi", new OpenMenuAction(ItemPanel.getInstance())));
                v.addElement(new MenuItem("Người chơi", new CloseMenuAction(ItemPanel.getInstance())));
                v.addElement(new MenuItem("Làm mới", new StateResetAction(state)));
                v.addElement(new MenuItem("Tải lại bản đồ", new MapResetTask(game)));
                v.addElement(new MenuItem("Tải lại menu", new RefreshAction2(this)));
                v.addElement(new MenuItem("Đóng", new NewGameAction(game)));
                v.addElement(new MenuItem("Đóng, về tab đầu", new ResetGameAction(game)));
                break;
            case 1:
                v.addElement(new MenuItem("Mở hành trang", new ExitAction(game)));
                v.addElement(new MenuItem("Chế tạo", new OpenScreenAction(game)));
                v.addElement(new MenuItem("Cất đồ thời trang vào rương", new StoreOutfitPrompt(ItemPanel.getInstance())));
                v.addElement(new MenuItem("Lấy đồ thời trang ra", new Controller()));
                break;
            case 2:
                v.addElement(new MenuItem("Đấu giá", new Callback() {
                    public void execute() {
                        PriceList.getInstance().open(0);
                    }
                }));
                v.addElement(new MenuItem("Bán", new Callback() {
                    public void execute() {
                        PriceList.getInstance().open(1);
                    }
                }));
                v.addElement(new MenuItem("Mua số", new Callback() {
                    public void execute() {
                        NumberList.getInstance().open();
                    }
                }));
                v.addElement(new MenuItem("Cửa hàng điểm", new ShopAction(game)));
                break;
            case 3:
                v.addElement(new MenuItem("Nạp thẻ", new TopUpForm(game)));
                v.addElement(new MenuItem("Nạp qua SMS", game.smsTopUp()));
                break;
            case 4:
                SettingsScreen.getInstance().addEntries(v);
                break;
            default:
                v.addElement(new MenuItem("-", new NoOpAction(this)));
                break;
        }
        return v;
    }

    public void select(int tab) {
        // Selecting always rebuilds, so the selection and scroll go back to the first row. The
        // value stored is the raw argument, which may be -1 or 5 before refresh wraps it.
        refresh(tab, true);
        GameClient.savedState = tab;
    }

    /** Shows a tab; rebuilding takes its entries anew. */
    public void refresh(int tab, boolean rebuild) {
        // Wraps one step either way: tab -1 gives (-1 + 5) % 5 = 4, and tab 5 gives 10 % 5 = 0.
        current = (tab + titles.length) % titles.length;
        if (rebuild) {
            entries = entries(current);
            state.scroll = 0;
            state.selected = 0;
        }
    }

    void update() {
        // Left and right move one tab and rebuild it. Up and down move the selection with
        // wrap-around; with 6 entries, up from row 0 gives (0 + 6 - 1) % 6 = 5.
        if (AlertBox.isKeyPressed(4)) {
            select(current - 1);
        } else if (AlertBox.isKeyPressed(6)) {
            select(current + 1);
        } else if (AlertBox.isKeyPressed(2)) {
            state.selected = (state.selected + entries.size() - 1) % entries.size();
        } else if (AlertBox.isKeyPressed(8)) {
            state.selected = (state.selected + 1) % entries.size();
        }
        if (state.scroll != scroll.displayOffset) {
            // the list was sent back to its top (a refresh, another tab): so is the scroller
            scroll.reset();
        }
        // 40 is the same list top that paint uses for its clip and rows, so touch rows line up
        // with drawn rows.
        int rowsTop = 40;
        scroll.setBounds(entries.size(), Layout.lineHeight, 10, rowsTop, AlertBox.screenWidth - 20, AlertBox.viewHeight - rowsTop - 6, true, 1);
        TouchResult touch = scroll.updateTouch();
        scroll.updateScroll();
        // Copying the offset back keeps the reset check above from firing until something else
        // changes state.scroll.
        state.scroll = scroll.displayOffset;
        // A tap selects the row under it and runs that row through the left key's callback, which
        // checks the index again.
        if (touch.clicked && touch.index >= 0 && touch.index < entries.size()) {
            state.selected = touch.index;
            leftKey.action.execute();
        }
        // Only after an arrow press is the scroller sent to the selected row's top; for example,
        // row 3 sits at 3 × lineHeight.
        if (AlertBox.isKeyPressed(2) || AlertBox.isKeyPressed(8)) {
            scroll.scrollTo(state.selected * Layout.lineHeight);
        }
        updateSoftKeys();
    }

    void paint(Graphics g) {
        int width = AlertBox.screenWidth - 20;
        GameUtil.drawFrame(g, 10, 12, width, AlertBox.viewHeight - 18);
        FontSet.title.drawString(g, "< " + titles[current] + " >", AlertBox.screenWidth / 2, 16, 2);
        scroll.applyClip(g, 10, 40, width, AlertBox.viewHeight - 46);
        // Each row sits at 40 + i × lineHeight. The highlight spans the full width behind the
        // selected row, and the label starts 6 px in and 2 px down.
        for (int i = 0; i < entries.size(); i++) {
            if (i == state.selected) {
                g.setColor(0xAF6600);
                g.fillRect(10, 40 + i * Layout.lineHeight, width, Layout.lineHeight);
            }
            ((MenuItem) entries.elementAt(i)).paint(g, 16, 40 + i * Layout.lineHeight + 2);
        }
        AlertBox.resetGraphics(g);
        paintSoftKeys(g);
    }
}
