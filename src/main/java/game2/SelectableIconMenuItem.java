/*
 * Menu entry like IconMenuItem that also fills a dark square behind the icon when its slot is not
 * the one currently selected. The icon is drawn centered on the point, and a shared Ring animates
 * around it when it has an index. Nothing is drawn for an item id with no icon.
 */
package game2;

import javax.microedition.lcdui.Graphics;

public final class SelectableIconMenuItem extends MenuItem {
    private final ItemStack item;
    private final Ring ring;
    private Localizer localizer;
    private final int slot;

    SelectableIconMenuItem(final Localizer localizer, final String label, final Callback callback, final ItemStack item, final int slot, final Ring ring) {
        super(label, callback);
        this.localizer = localizer;
        this.item = item;
        this.slot = slot;
        this.ring = ring;
    }

    @Override
    public final void draw(final Graphics graphics, final int x, final int y) {
        if (ImageLoader.getIcon(this.item.itemId) != null) {
            int pageOffset = 0;
            // In mode 0 the slot is compared after removing whole pages of 42; with pageOffset 1,
            // slot 45 becomes 3 and stays undimmed when selected is 3.
            if (Localizer.modes[Localizer.modeIndex] == 0) {
                pageOffset = this.localizer.pageOffset * 42;
            }
            if (this.slot - pageOffset != this.localizer.selected) {
                graphics.setColor(3276851);
                // The 16-pixel square starts 7 pixels up and left of the point, behind the icon
                // drawn next.
                graphics.fillRect(x - 7, y - 7, 16, 16);
            }
            ImageLoader.drawCentered(graphics, ImageLoader.getIcon(this.item.itemId).image, x, y);
            if (this.ring.index != -1) {
                ImageLoader.drawRing(graphics, x - 9, y - 9, 17, 17, this.ring.angle, Ring.colors[this.ring.index], 16516369);
                // The angle advances by 3 on each draw and wraps after 68, the same as in
                // IconMenuItem.
                this.ring.angle += 3;
                if (this.ring.angle > 68) {
                    this.ring.angle = 0;
                }
            }
            Fonts.fonts[3].drawString(graphics, String.valueOf(this.item.count), x + 8, y + 1, 1);
        }
    }
}
