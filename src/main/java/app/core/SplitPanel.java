/*
 * Component pairing two ToggleItems shown as the sell-price and bid-price fields, with the
 * selection flipping between them. Key presses go to both items; toggle() swaps the selection when
 * key 2 or 8 is down, copies the newly selected item's value into the current game's
 * selectedValue, then updates both items.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public final class SplitPanel extends Component {
    private final ToggleItem left;
    private final ToggleItem right;

    SplitPanel(ToggleItem left, ToggleItem right) {
        this.right = right;
        this.left = left;
    }
    
    /**
     * Either key flips the selection, so up and down act the same; if left is not selected, left
     * becomes the selected one.
     */
    public final void toggle() {
        if (Engine.keyDown(2) || Engine.keyDown(8)) {
            if (this.left.selected) {
                this.left.selected = false;
                this.right.selected = true;
                Game.current().selectedValue = this.right.value;
            } else {
                this.left.selected = true;
                this.right.selected = false;
                Game.current().selectedValue = this.left.value;
            }
        }
        this.left.update();
        this.right.update();
    }

    public final void keyPressed(int key) {
        this.left.keyPressed(key);
        this.right.keyPressed(key);
    }

    public final void paint(Graphics g) {
        Font.normal.drawString(g, "Giá bán", 0xA, 0x1A, 0);
        Font.normal.drawString(g, "Giá bid", 0xA, 0x3D, 0);
        this.left.paint(g);
        // The 140x100 clip is set only before the right item paints; the left item paints with
        // whatever clip was already in place.
        g.setClip(0, 0, 0x8C, 100);
        this.right.paint(g);
    }
}
