/*
 * Shows one of four sub-screens chosen by kind: 0 a scaled map of the player and objects, 1 the
 * player's name, exp, map and the place the screen was opened at, 2 each object with its distance
 * from that place, 3 the target's details. open() stores the place and sets GameClient.detailOpen,
 * which routes the game screen's update and paint here until the right soft key clears it. Pages
 * are counted only in paint, which wraps page back into range.
 */
package app.packet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A sub-screen shown over the map, opened at a place of the map: the map around that place, the
 * player's character, the objects nearby (in pages), or the target.
 */
public final class DetailScreen extends Widget {
    /**
     * Keys and the left soft key only push this up, so it can run past the last page; paint
     * reduces it modulo the page count, so paging past the end returns to the first page.
     */
    public int page;
    private final int kind;
    private final String title;
    private int x;
    private int y;

    DetailScreen(int kind, String title) {
        this.kind = kind;
        this.title = title;
        leftKey = new MenuItem("Trang", new Callback() {
            public void execute() {
                page++;
            }
        });
        rightKey = new MenuItem("Đóng", new Callback() {
            public void execute() {
                GameClient.detailOpen = false;
            }
        });
    }

    public void open(int x, int y, int page) {
        this.x = x;
        this.y = y;
        this.page = page;
        GameClient.detailOpen = true;
    }

    /** The rows of this sub-screen, all pages together. */
    private Vector lines() {
        GameClient game = AlertBox.gameScreen;
        Vector lines = new Vector();
        if (kind == 1) {
            Unit player = game.player;
            lines.addElement(player.name);
            // exp is kept in tenths, so 123 shows as 12.3.
            lines.addElement("Exp: " + player.exp / 10 + "." + player.exp % 10);
            lines.addElement("Bản đồ: " + ItemView.getInstance().mapId);
            lines.addElement("Vị trí: " + x + ", " + y);
        } else if (kind == 2) {
            for (int i = 0; i < game.objects.size(); i++) {
                Entity object = (Entity) game.objects.elementAt(i);
                // This is the Manhattan distance from the place given to open, not from the
                // player's current place. An object at 10, 20 seen from 4, 28 shows 6 + 8 = 14.
                lines.addElement(object.name + " (" + (Math.abs(object.x - x) + Math.abs(object.y - y)) + ")");
            }
        } else if (kind == 3 && game.target != null) {
            lines.addElement(game.target.name);
            lines.addElement("Loại: " + game.target.getType());
            lines.addElement("Vị trí: " + game.target.x + ", " + game.target.y);
            lines.addElement(game.target.isBusy() ? "Đang bận" : "Rảnh");
        }
        return lines;
    }

    void update() {
        if (AlertBox.isKeyPressed(6)) {
            page++;
        } else if (AlertBox.isKeyPressed(4) && page > 0) {
            page--;
        }
        updateSoftKeys();
    }

    void paint(Graphics g) {
        int top = 16;
        int height = AlertBox.viewHeight - 32;
        GameUtil.drawFrame(g, 10, top, AlertBox.screenWidth - 20, height);
        FontSet.title.drawString(g, title, AlertBox.screenWidth / 2, top + 2, 2);
        if (kind == 0) {
            ItemView map = ItemView.getInstance();
            int size = Math.min(AlertBox.screenWidth - 40, height - 30);
            g.setColor(0x2E5A24);
            g.fillRect(20, top + 22, size, size);
            GameClient game = AlertBox.gameScreen;
            // Index -1 stands for the player, drawn in yellow before the objects in red.
            for (int i = -1; i < game.objects.size(); i++) {
                Entity object = i < 0 ? (Entity) game.player : (Entity) game.objects.elementAt(i);
                g.setColor(i < 0 ? 0xFFFF00 : 0xFF4040);
                // Map pixels are scaled onto the square of side size, and max(1, ...) keeps a map
                // of width or height 0 from dividing by zero. With width 400 and size 100, x 200
                // lands at 20 + 50 - 2 = 68.
                g.fillRect(20 + object.x * size / Math.max(1, map.width) - 2, top + 22 + object.y * size / Math.max(1, map.height) - 2, 4, 4);
            }
        } else {
            Vector lines = lines();
            // Rows are 14 pixels tall. With height 200 this gives 160 / 14 = 11 rows, so 25 lines
            // make 3 pages.
            int rows = (height - 40) / 14;
            int pages = Math.max(1, (lines.size() + rows - 1) / rows);
            page %= pages;
            for (int i = page * rows; i < Math.min(lines.size(), (page + 1) * rows); i++) {
                FontSet.normal.drawString(g, (String) lines.elementAt(i), 16, top + 22 + (i - page * rows) * 14, 0);
            }
            FontSet.normal.drawString(g, (page + 1) + "/" + pages, AlertBox.screenWidth - 16, top + height - 16, 1);
        }
        paintSoftKeys(g);
    }
}
