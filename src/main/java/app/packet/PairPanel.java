/*
 * Holds two selectable items with one selected at a time: either of two keys swaps the selection
 * and makes the newly selected item's menu entry the price screen's left soft key. Key codes go to
 * both items, and painting draws two fixed labels and then both items.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class PairPanel extends Component {
    private final SelectableItem first;
    private final SelectableItem second;

    PairPanel(SelectableItem item1, SelectableItem item2) {
        this.first = item1;
        this.second = item2;
    }

    @Override
    public final void toggleSelection() {
        // Keys 2 and 8 toggle alike, since with two entries either one lands on the other; if
        // neither was selected, the first becomes selected.
        if (AlertBox.isKeyPressed(2) || AlertBox.isKeyPressed(8)) {
            if (this.first.selected) {
                this.first.selected = false;
                this.second.selected = true;
                PriceScreen.getInstance().leftKey = this.second.item;
            } else {
                this.first.selected = true;
                this.second.selected = false;
                PriceScreen.getInstance().leftKey = this.first.item;
            }
        }
        // Both items refresh on every call, not only after a toggle.
        this.first.refresh();
        this.second.refresh();
    }

    @Override
    public final void handleKey(int keyCode) {
        this.first.handleKey(keyCode);
        this.second.handleKey(keyCode);
    }

    @Override
    public final void paintPanel(Graphics g) {
        FontSet.normal.drawString(g, "Giá bán", 10, 10 + 16, 0);
        FontSet.normal.drawString(g, "Giá bid", 10, 35 + 26, 0);
        this.first.paint(g);
        // The clip is set after the first item paints, so the 140 by 100 pixel limit applies only
        // to the second.
        g.setClip(0, 0, 140, 100);
        this.second.paint(g);
    }
}
