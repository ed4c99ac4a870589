/*
 * Shows two selectable items under the labels "Giá bán" and "Giá bid", and lets key code 2 or 8
 * move the selection between them. update flips which item is selected and stores that item's id
 * as the current session's active item, then refreshes both items. handleKey forwards each key to
 * both items, and paint draws the labels and then each item.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class AuctionPanel extends Widget {

    private final SelectableItem buyerItem;
    private final SelectableItem bidItem;

    AuctionPanel(SelectableItem buyerItem, SelectableItem bidItem) {
        this.buyerItem = buyerItem;
        this.bidItem = bidItem;
    }

    public final void update() {
        if (GameScreen2.isKeyPressed(2) || GameScreen2.isKeyPressed(8)) {
            // Either key toggles the selection, so exactly one item ends up selected; if neither
            // was selected, the buyer item is chosen.
            if (buyerItem.selected) {
                buyerItem.selected = false;
                bidItem.selected = true;
                GameSession.current().activeItem = bidItem.itemId;
            } else {
                buyerItem.selected = true;
                bidItem.selected = false;
                GameSession.current().activeItem = buyerItem.itemId;
            }
        }
        buyerItem.refresh();
        bidItem.refresh();
    }

    /**
     * Both items receive every key, and each item decides for itself whether to act on it.
     */
    public final void handleKey(int key) {
        buyerItem.handleKey(key);
        bidItem.handleKey(key);
    }

    public final void paint(Graphics g) {
        Fonts.defaultFont.drawString(g, "Giá bán", 10, 26, 0);
        Fonts.defaultFont.drawString(g, "Giá bid", 10, 61, 0);
        buyerItem.paint(g);
        g.setClip(0, 0, 140, 100);
        bidItem.paint(g);
    }
}
