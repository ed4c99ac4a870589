/*
 * Menu entry for one inventory slot. It draws a shaded 16-pixel square unless the slot is the
 * selected one, then the slot icon, an optional cycling flash from the shared flash state, and the
 * stack count. Nothing is drawn for an id with no template.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class ItemButton extends MenuItem {
	private ItemPanel panel;
	private final StackedItem item;
	
	private final int slot;
	private final FlashState flashState;

	ItemButton(ItemPanel panel,
		String label, Callback callback,
		StackedItem item, int slot, FlashState flashState) {
		super(label, callback);
		this.panel = panel;
		this.item = item;
		this.slot = slot;
		this.flashState = flashState;
	}

	public final void paint(Graphics g, int x, int y) {
		if (ItemTable.getTemplate(this.item.id) != null) {
			// Shade every slot except the selected one (slots are paged by 42)
			if (this.slot - 
				(ItemPanel.tabModes[ItemPanel.currentTab] == 0 ? 
				this.panel.page * 42 : 0)!= this.panel.selectedIndex) {
				g.setColor(3276851);
				g.fillRect(x - 7, y - 7, 16, 16);
			}
			ItemTable.drawSlotIcon(g, ItemTable.getTemplate(this.item.id).image, x, y);
			if (this.flashState.flashType != -1) {
				ItemTable.drawFlash(g, x - 9, y - 9, 17, 17, this.flashState.flashStep,
					FlashState.flashColors[this.flashState.flashType], 16516369);
				this.flashState.flashStep += 3;
				if (this.flashState.flashStep > 68)
					this.flashState.flashStep = 0;
			}
			FontSet.fonts[3].drawString(g, String.valueOf(this.item.count), x + 8, y + 1, 1);
		}
	}
}
