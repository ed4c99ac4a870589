/*
 * Menu entry that draws an item slot: the item's icon, a cooldown overlay while one is active, and
 * the stack count beside it. Nothing is drawn when the slot's item id has no entry in ItemTable.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ItemSlotButton extends MenuItem
{

    private final Slot slot;
    private final Cooldown cooldown;

    ItemSlotButton(InventoryScreen owner, String label, Callback callback, Slot slot, Cooldown cooldown)
    {
        super(label, callback);
        this.slot = slot;
        this.cooldown = cooldown;
    }

    public final void paint(Graphics g, int x, int y)
    {
        if(ItemTable.get(slot.itemId) != null)
        {
            ItemTable.drawIcon(g, ItemTable.get(slot.itemId).iconId, x, y);
            // Type -1 means no cooldown. Otherwise progress rises by 3 on every paint and wraps to
            // 0 after passing 68, so the overlay animates at the repaint rate.
            if(cooldown.type != -1)
            {
                ItemTable.drawCooldown(g, x - 9, y - 9, 17, 17, cooldown.progress, Cooldown.durations[cooldown.type], 0xfc0511);
                cooldown.progress += 3;
                if(cooldown.progress > 68)
                    cooldown.progress = 0;
            }
            // Appending an empty string turns the numeric count into text for the font.
            Fonts.fonts[3].drawString(g, (new StringBuffer()).append(slot.count).append("").toString(), x + 8, y + 1, 1);
        }
    }
}
