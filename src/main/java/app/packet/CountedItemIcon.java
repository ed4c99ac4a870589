/*
 * Menu entry that draws an item's icon with its stack count. When the shared flash state has a
 * type other than -1, a cycling flash is drawn over the icon. Nothing is drawn for an item id with
 * no template.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class CountedItemIcon extends MenuItem {
	private final StackedItem item;

	private final FlashState flashState;

	CountedItemIcon(ItemPanel panel, String label,
		Callback callback, StackedItem item, FlashState flashState) {
		super(label, callback);
		this.item = item;
		this.flashState = flashState;
	}

	public final void paint(Graphics g, int x, int y) {
		if (ItemTable.getTemplate(this.item.id) != null) {
			ItemTable.drawIcon(g, ItemTable.getTemplate(this.item.id).image, x, y);
			if (this.flashState.flashType != -1) {
				ItemTable.drawFlash(g, x - 9, y - 9, 17, 17, this.flashState.flashStep,
					FlashState.flashColors[this.flashState.flashType], 16516369);
				// Each paint advances the shared step by 3, and the step wraps to 0 once it passes
				// 68. The drawn steps therefore run 0, 3, …, 66 and then restart.
				this.flashState.flashStep += 3;
				if (this.flashState.flashStep > 68)
					this.flashState.flashStep = 0;
			}
			FontSet.fonts[3].drawString(g, String.valueOf(this.item.count), x + 8, y + 1, 1);
		}
	}
}
