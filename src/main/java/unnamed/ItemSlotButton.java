package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ItemSlotButton extends MenuItem
{

    private final Slot slot;
    private final Cooldown effect;

    ItemSlotButton(InventoryScreen owner, String s, Callback callback, Slot slot1, Cooldown effect1)
    {
        super(s, callback);
        slot = slot1;
        effect = effect1;
    }

    public final void paint(Graphics g, int x, int y)
    {
        if(ItemTable.get(slot.itemId) != null)
        {
            ItemTable.drawIcon(g, ItemTable.get(slot.itemId).iconId, x, y);
            // Type -1 means no cooldown; any other value indexes Cooldown.durations.
            if(effect.type != -1)
            {
                ItemTable.drawCooldown(g, x - 9, y - 9, 17, 17, effect.progress, Cooldown.durations[effect.type], 0xfc0511);
                // Progress advances 3 per paint and wraps to 0 once past 68.
                effect.progress += 3;
                if(effect.progress > 68)
                    effect.progress = 0;
            }
            Fonts.fonts[3].drawString(g, (new StringBuffer()).append(slot.count).append("").toString(), x + 8, y + 1, 1);
        }
    }
}
