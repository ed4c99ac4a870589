/*
 * Menu entry that draws an item stack's icon and count, plus an animated ring when the shared Ring
 * has an index; nothing is drawn when the item id has no icon.
 */
package game2;

import javax.microedition.lcdui.Graphics;

public final class IconMenuItem extends MenuItem {
    private final ItemStack item;
    private final Ring ring;

    IconMenuItem(final Localizer localizer, final String label, final Callback callback, final ItemStack item, final Ring ring) {
        super(label, callback);
        this.item = item;
        this.ring = ring;
    }

    @Override
    public final void draw(final Graphics graphics, final int x, final int y) {
        if (ImageLoader.getIcon(this.item.itemId) != null) {
            ImageLoader.drawImage(graphics, ImageLoader.getIcon(this.item.itemId).image, x, y);
            if (this.ring.index != -1) {
                ImageLoader.drawRing(graphics, x - 9, y - 9, 17, 17, this.ring.angle, Ring.colors[this.ring.index], 16516369);
                // Each draw advances the ring by 3 and wraps to 0 after passing 68, so the spin
                // speed depends on how often the entry is drawn.
                this.ring.angle += 3;
                if (this.ring.angle > 68) {
                    this.ring.angle = 0;
                }
            }
            Fonts.fonts[3].drawString(graphics, String.valueOf(this.item.count), x + 8, y + 1, 1);
        }
    }
}
