/*
 * Menu entry that draws an item slot with a dark square behind every slot except the owner's
 * selected one, so the selected slot shows without the backing. The icon, cooldown overlay and
 * stack count are drawn as in the plain slot button. Nothing is drawn for an item id missing from
 * ItemTable.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SelectableSlotButton extends MenuItem
{

    private InventoryScreen owner;
    private final Slot slot;
    private final int index;
    private final Cooldown cooldown;

    SelectableSlotButton(InventoryScreen owner, String label, Callback callback, Slot slot, int index, Cooldown cooldown)
    {
        super(label, callback);
        this.owner = owner;
        this.slot = slot;
        this.index = index;
        this.cooldown = cooldown;
    }

    public final void paint(Graphics g, int x, int y)
    {
        if(ItemTable.get(slot.itemId) != null)
        {
            // On tabs whose mode is 0, index counts across pages of 42, so page * 42 is subtracted
            // before comparing with the selection on the page; index 45 on page 1 matches
            // selectedIndex 3. Other tabs compare index directly.
            if(index - (InventoryScreen.tabModes[InventoryScreen.currentTab] != 0 ? 0 : owner.page * 42) != owner.selectedIndex)
            {
                g.setColor(0x320033);
                g.fillRect(x - 7, y - 7, 16, 16);
            }
            ItemTable.drawIconPlain(g, ItemTable.get(slot.itemId).iconId, x, y);
            if(cooldown.type != -1)
            {
                ItemTable.drawCooldown(g, x - 9, y - 9, 17, 17, cooldown.progress, Cooldown.durations[cooldown.type], 0xfc0511);
                // Progress moves only when this slot is painted, so the overlay runs at the
                // repaint rate and wraps after passing 68.
                cooldown.progress += 3;
                if(cooldown.progress > 68)
                    cooldown.progress = 0;
            }
            Fonts.fonts[3].drawString(g, (new StringBuffer()).append(slot.count).append("").toString(), x + 8, y + 1, 1);
        }
    }
}
