/*
 * Menu entry that paints a unit's icon, an animated badge ring when a badge index is set, and the
 * unit's count. Nothing is drawn if the unit lookup fails.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public final class UnitCardItem extends MenuItem {
    UnitCardItem(GameRoot game, String label, Action action, UnitInfo unit, BadgeState badge) {
        super(label, action);
        this.unit = unit;
        this.badge = badge;
    }

    public final void paint(Graphics graphics, int x, int y) {
        if (GameUtil.findUnit(unit.id) != null) {
            GameUtil.drawSprite(graphics, GameUtil.findUnit(unit.id).icon, x, y);

            if (badge.index != -1) {
                GameUtil.drawBadgeRing(graphics, x - 9, y - 9, 17, 17, badge.phase, BadgeState.colors[badge.index], 16516369);
                // The phase advances on each paint. Drawn values run 0, 3, up to 66; then 69
                // passes 68 and wraps to 0.
                badge.phase += 3;
                if (badge.phase > 68) {
                    badge.phase = 0;
                }
            }

            FontRenderer.fonts[3].drawString(graphics, (new StringBuffer()).append(unit.count).toString(), x + 8, y + 1, 1);
        }
    }

    private final UnitInfo unit;
    private final BadgeState badge;
}
