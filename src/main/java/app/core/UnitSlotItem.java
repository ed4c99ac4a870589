/*
 * Menu entry like the unit card, but it also dims every slot except the menu's selected one before
 * it draws the icon, badge ring and count.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public final class UnitSlotItem extends MenuItem {
    UnitSlotItem(GameRoot game, String label, Action action, UnitInfo unit, int index, BadgeState badge) {
        super(label, action);
        this.menu = game;
        this.unit = unit;
        this.index = index;
        this.badge = badge;
    }

    public final void paint(Graphics graphics, int x, int y) {
        if (GameUtil.findUnit(unit.id) != null) {
            // In tab mode 0, indexes shift by 42 per scroll step. With scrollOffset 1, slot index
            // 45 is compared as 3 against selectedIndex.
            int scrollOffset = GameRoot.tabModes[GameRoot.activeTab] == 0 ? menu.scrollOffset * 42 : 0;

            // Dim every slot except the selected one
            if (index - scrollOffset != menu.selectedIndex) {
                graphics.setColor(3276851);
                graphics.fillRect(x - 7, y - 7, 16, 16);
            }

            GameUtil.drawIcon(graphics, GameUtil.findUnit(unit.id).icon, x, y);
            if (badge.index != -1) {
                GameUtil.drawBadgeRing(graphics, x - 9, y - 9, 17, 17, badge.phase, BadgeState.colors[badge.index], 16516369);
                // Ring timing matches the card: the phase steps by 3 per paint and wraps to 0
                // after passing 68.
                badge.phase += 3;
                if (badge.phase > 68) {
                    badge.phase = 0;
                }
            }

            FontRenderer.fonts[3].drawString(graphics, (new StringBuffer()).append(unit.count).toString(), x + 8, y + 1, 1);
        }
    }

    private GameRoot menu;
    private final UnitInfo unit;
    private final int index;
    private final BadgeState badge;
}
