/*
 * Paints a slot's icon, then a spinner while frame.index is not -1, then the amount, and draws
 * nothing if the item id does not resolve. The spinner angle is stored in the frame object and
 * rises by 3 on each paint, resetting to 0 once it is above 68, so the drawn angle cycles through
 * 0, 3 and on up to 66.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class ItemSlotWidget extends MenuItem {
	private final ItemStack slot;
	private final SpriteFrames frame;
	
	ItemSlotWidget(GameBoard board, String label, Action action, ItemStack slot, SpriteFrames frame) {
		super(label, action);
		this.slot = slot;
		this.frame = frame;
	}
	
	public final void paint(Graphics g, int x, int y) {
		if(GameUtil.getItem(slot.itemId) != null) {
			GameUtil.paintIcon(g, GameUtil.getItem(slot.itemId).iconId, x, y);
			
			if(frame.index != -1) {
				GameUtil.drawSpinner(g, x - 9, y - 9, 17, 17, frame.angle, SpriteFrames.colors[frame.index], 0xfc0511);
				frame.angle += 3;
				
				if(frame.angle > 68) {
					frame.angle = 0;
				}
			}
			
			Fonts.faces[3].drawString(g, new StringBuffer().append(slot.amount).toString(), x + 8, y + 1, 1);
		}
	}
}
