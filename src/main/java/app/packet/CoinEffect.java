/*
 * Projectile that starts at an offset from a unit chosen by side and mode. On each update it
 * re-aims at the unit's current position and moves speed pixels toward the unit's middle, leaving
 * a trail. When its 40x40 box overlaps a box around the aim point, it spawns an impact effect and
 * removes itself from the effect list. It then applies the target's pending damage and shows that
 * damage as floating text. Mode 1 draws sprite image 4 turned a quarter; other modes draw effect
 * image 31 in an orientation picked by side.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class CoinEffect extends BaseView {
    private int targetX;
    private int targetY;
    private int speed;
    private int stepX;
    private int stepY;
    private int angle;
    private int side;
    private int mode;
    private Unit target;
    private int distX;
    private int distY;
    private int targetHeight;
    private int frame;

    public CoinEffect(Unit unit, int side, int mode, int speed) {
        target = unit;
        this.side = side;

        // Example for side 0: mode 0 starts 100 left of and 100 above the unit and aims at its x;
        // mode 1 starts 20 left and 200 above and aims 20 left of it.
        if (side == 0) {
            x = unit.x - (mode == 0 ? 100 : 20);
            y = unit.y - 100 - (mode == 0 ? 0 : 100);
            targetX = unit.x + (mode == 0 ? 0 : -20);
        } else if (side == 1) {
            x = unit.x + (mode == 0 ? 100 : -10);
            y = unit.y - 100 - (mode == 0 ? 0 : 100);
            targetX = unit.x + (mode == 0 ? 0 : -10);
        } else if (side == 2) {
            x = unit.x + (mode == 0 ? 100 : 10);
            y = unit.y + (mode == 0 ? 100 : -200);
            targetX = unit.x + (mode == 0 ? 0 : 10);
        } else {
            x = unit.x - (mode == 0 ? 100 : -20);
            y = unit.y + (mode == 0 ? 100 : -200);
            targetX = unit.x + (mode == 0 ? 0 : 20);
        }

        targetY = unit.y;
        this.mode = mode;
        angle = MathUtil.angle(x - unit.x, unit.y - (unit.height >> 1) - y);
        this.speed = speed;
        // Shifting right by 10 divides by 1024, so speed is scaled by the cosine and sine values
        // to give whole-pixel steps per tick.
        stepX = (speed * MathUtil.cos(angle)) >> 10;
        stepY = (speed * MathUtil.sin(angle)) >> 10;
        targetHeight = unit.height;
    }

    public final void update() {
        // The aim point follows the unit on every update; if target were null, the previous aim
        // point would be kept.
        if (target != null) {
            if (side == 0) {
                targetX = target.x + (mode == 0 ? -4 : -20);
                targetY = target.y;
            } else if (side == 1) {
                targetX = target.x + (mode == 0 ? 8 : -10);
                targetY = target.y;
            } else if (side == 2) {
                targetX = target.x + (mode == 0 ? 4 : 10);
                targetY = target.y;
            } else {
                targetX = target.x + (mode == 0 ? -8 : 20);
                targetY = target.y;
            }
        }

        distX = targetX - x;
        distY = targetY - (targetHeight >> 1) - y;
        angle = MathUtil.angle(distX, distY);
        stepX = (speed * MathUtil.cos(angle)) >> 10;
        stepY = (speed * MathUtil.sin(angle)) >> 10;
        x += stepX;
        y += stepY;
        EffectLayer.spawnTrail(x, y, mode == 0 ? 32 : 29);

        // The two x ranges come first, then the two y ranges: the coin's 40-pixel box against a
        // box as wide and tall as the target's height around the aim point.
        if (ItemTable.overlaps(x - 20, x + 20, targetX - targetHeight / 2, targetX + targetHeight / 2,
                y - 20, y + 20, targetY - targetHeight / 2, targetY + targetHeight / 2)) {
            EffectLayer.spawn(targetX, targetY - 10, mode == 0 ? 38 : 30);
            EffectLayer.effects.removeElement(this);

            if (target != null) {
                int damage = target.pendingDamage;
                // The damage is read before applyHit so that the value shown is the one applied.
                target.applyHit();
                AlertBox.gameScreen.showText("-" + damage, 0, target.x, target.y + target.labelOffset - 15, 1, -2);
            }
        }

        // Mode 1 keeps frame 0. Otherwise frame is used as the drawRegion transform: 0 for side 0,
        // 2 (mirror) for side 1, 1 for side 3, and 7 for side 2 and any other side.
        if (mode != 1) {
            if (side == 0) {
                frame = 0;
            } else if (side == 1) {
                frame = 2;
            } else if (side == 3) {
                frame = 1;
            } else {
                frame = 7;
            }
        }
    }

    public final void draw(Graphics g) {
        // Transform 5 is Sprite.TRANS_ROT90, and anchor 3 centres the 24x24 region on x,y.
        if (mode == 1) {
            if (ItemTable.spriteImage(4) != null) {
                g.drawRegion(ItemTable.spriteImage(4), 0, 0, 24, 24, 5, x, y, 3);
            }
        } else if (ItemTable.effectImage(31) != null) {
            g.drawRegion(ItemTable.effectImage(31), 0, 0, 20, 20, frame, x, y, 3);
        }
    }
}
