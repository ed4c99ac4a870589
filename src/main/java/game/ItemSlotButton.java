/*
 * When the item id resolves, paints one inventory slot: a dark 16x16 backing unless the slot is
 * selected, the icon, a spinner while icon.index is not -1, and the amount.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class ItemSlotButton extends MenuItem {
	private GameBoard owner;
	private final ItemStack item;
	private final int slotIndex;
	private final SpriteFrames icon;
	
	ItemSlotButton(GameBoard owner, String label, Action action, ItemStack item, int slotIndex, SpriteFrames icon) {
		super(label, action);
		this.owner = owner;
		this.item = item;
		this.slotIndex = slotIndex;
		this.icon = icon;
	}
	
	public final void paint(Graphics g, int x, int y) {
		if (GameUtil.getItem(item.itemId) != null) {
			// darken every slot except the selected one
			if (slotIndex - (GameBoard.modes[GameBoard.modeIndex] == 0 ? owner.scroll * 42 : 0) != owner.selectedIndex) {
				// In board mode 0 the slot index is made page-relative by subtracting scroll*42
				// before the compare, so slot 45 at scroll 1 counts as selected when selectedIndex
				// is 3.
				g.setColor(0x320033);
				g.fillRect(x - 7, y - 7, 16, 16);
			}
			
			GameUtil.drawIcon(g, GameUtil.getItem(item.itemId).iconId, x, y);
			if (icon.index != -1) {
				GameUtil.drawSpinner(g, x - 9, y - 9, 17, 17, icon.angle, SpriteFrames.colors[icon.index], 0xfc0511);
				// The angle is stored in the SpriteFrames object, so it persists between paints
				// and advances once per paint.
				icon.angle += 3;
				
				if(icon.angle > 68) {
					icon.angle = 0;
				}
			}
			
			Fonts.faces[3].drawString(g, new StringBuffer().append(item.amount).toString(), x + 8, y + 1, 1);
		}
	}
}
