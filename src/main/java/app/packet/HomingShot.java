/*
 * Projectile that chases a unit. On each update it advances its animation, re-aims at the unit's
 * current position and moves 12 pixels along that heading. When both axes are marked reached, or
 * it is within 10 pixels, it snaps onto the target and spawns effect 48. It then flags itself
 * finished, shows the target's pending damage as text and applies the hit. While travelling it
 * leaves a trail every other tick.
 */
package app.packet;

import javax.microedition.lcdui.Graphics;

public final class HomingShot extends BaseView {
    private int dx;
    private int dy;
    private int angle;
    private int frame;
    private int targetX;
    private int targetY;
    private int imageIndex;
    private short speed;
    private short height;
    private short stepX;
    private short stepY;
    private Unit target;
    private boolean reachedX;
    private boolean reachedY;
    private int distX;
    private int distY;
    private byte[] frames = new byte[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
    private byte frameIndex;

    public HomingShot(int startX, int startY, Unit unit) {
        x = startX;
        y = startY;
        target = unit;
        targetX = unit.x;
        targetY = unit.y;
        imageIndex = 17;
        speed = 12;
        targetY += 5;
        height = 1;
    }

    public final void draw(Graphics g) {
        if (ItemTable.spriteImage(imageIndex) != null) {
            // Frames are stacked vertically; SpriteInfo.sizes[0] gives the width and sizes[1] the
            // height for each image index.
            g.drawRegion(ItemTable.spriteImage(imageIndex), 0, frame * SpriteInfo.sizes[1][imageIndex], SpriteInfo.sizes[0][imageIndex], SpriteInfo.sizes[1][imageIndex], 0, x, y, 3);
        }
    }

    public final void update() {
        // frameIndex wraps after the 12 entries, so each of frames 0-3 shows for three updates.
        frameIndex++;

        if (frameIndex > frames.length - 1) {
            frameIndex = 0;
        }

        frame = frames[frameIndex];

        if (target != null) {
            targetX = target.x;
            targetY = target.y;
        }

        // The aim point is height>>1 above targetY; with height 1 that is 0, so it aims at the
        // unit's y itself.
        dx = (short) (targetX - x);
        dy = (short) (targetY - (height >> 1) - y);
        angle = MathUtil.angle(dx, dy);
        stepX = (short) (speed * MathUtil.cos(angle) >> 10);
        stepY = (short) (speed * MathUtil.sin(angle) >> 10);
        x += stepX;
        y += stepY;
        distX = MathUtil.abs(x - targetX);
        distY = MathUtil.abs(y - targetY);

        if (distX <= stepX) {
            x = (short) targetX;
            reachedX = true;
        }

        if (distY < stepY) {
            y = (short) targetY;
            reachedY = true;
        }

        if ((reachedX && reachedY) || ItemTable.distance(x, y, targetX, targetY) <= 10) {
            x = targetX;
            y = targetY;
            EffectLayer.spawn(x, y, 48);
            finished = true;
            // Here the text is shown before applyHit, reading pendingDamage before the hit is
            // applied.
            AlertBox.gameScreen.showText("-" + target.pendingDamage, 0, target.x, target.y + target.labelOffset - 15, 1, -2);
            target.applyHit();
        }

        // A trail is spawned only while neither coordinate equals the target yet, and only on even
        // ticks.
        if (x != targetX && y != targetY && AlertBox.tick % 2 == 0) {
            EffectLayer.spawnTrail(x, y - 5, 15);
        }
    }
}
