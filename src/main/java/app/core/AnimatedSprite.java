/*
 * Plays a frame sequence from AnimationTable as a temporary sprite. Each advance call moves one
 * frame forward, and the sprite leaves the engine's sprite list once the animation is missing or
 * its frames run out. draw builds the current frame from image regions and can pin it to another
 * sprite's position.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite extends Sprite {
    public AnimatedSprite() {
        offsetX = 0;
        depth = 100;
        frame = 0;
    }

    public final void advance() {
        StreamLoader animation;

        // A missing animation ends the sprite at once. With 4 frames, frame values 1 to 3 keep the
        // sprite and the fourth call removes it.
        if ((animation = AnimationTable.get(animId)) != null) {
            frame++;

            if (frame < animation.rawData.length)
                return;
        }

        destroy();
    }

    public final void draw(Graphics graphics) {
        StreamLoader animation;
        
        if ((animation = AnimationTable.get(animId)) != null) {
            Sprite target;

            // Mode 0 follows the sprite it is attached to
            if (mode == 0 && (target = GameCanvas.engine.findSprite(spriteId)) != null) {
                // If the attached sprite is not found, x and y keep their last values.
                x = (short) (target.x + offsetX);
                y = (short) (target.y + offsetY);
            }

            short baseX = x;
            short baseY = y;

            // rawData maps the frame number to a group of parts. Each part's region id is looked
            // up in entries by linear search, and the first match wins.
            Frame frameData = animation.groups[animation.rawData[frame]];

            for (int i = 0; i < frameData.offsetsX.length; i++) {
                byte regionId = frameData.regionIds[i];

                int j = 0;
                FrameRegion match;

                do {
                    if (j >= animation.entries.length) {
                        match = null;
                        break;
                    }

                    if (animation.entries[j].id == regionId) {
                        match = animation.entries[j];
                        break;
                    }

                    j++;
                } while (true);

                graphics.drawRegion(animation.image, match.srcX, match.srcY, match.width, match.height, 0, baseX + frameData.offsetsX[i], baseY + frameData.offsetsY[i], 0);
            }

            return;
        }
    }

    private void destroy() {
        GameCanvas.engine.sprites.removeElement(this);
    }

    public final void moveTo(short x, short y) {
    }

    public short animId;
    public byte mode;
    public short offsetX;
    public short offsetY = 0;
    public short spriteId;
    private byte frame;
}
