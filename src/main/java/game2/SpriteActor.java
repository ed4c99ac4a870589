/*
 * Short-lived actor that plays a SpriteTable animation one step per update and removes itself from
 * the game's sprite list when the steps run out or its data is missing. Each step names a
 * SpriteGroup whose parts are found by frame id and drawn from the sheet image at offsets from the
 * actor's position. When facing is 0, draw first moves the actor to another actor's position plus
 * its own offsets.
 */
package game2;

import javax.microedition.lcdui.Graphics;

public final class SpriteActor extends Actor {
    public short spriteId;
    public short xOffset;
    public short yOffset = 0;
    public short actorId;
    public byte facing;
    private byte animTick;

    public SpriteActor() {
        super();
        this.xOffset = 0;
        this.hp = 100;
        this.animTick = 0;
    }

    // Advances the animation; the actor is removed when it ends or has no sprite data
    @Override
    public final void update() {
        final SpriteData data;
        // animTick is incremented before the check, so with 4 steps the actor is removed on the
        // fourth update, having drawn steps 0 to 3.
        if ((data = SpriteTable.get(this.spriteId)) == null || ++this.animTick >= data.data.length) {
            this.removeFromList();
        }
    }

    @Override
    public final void setOffset(final short x, final short y) {
    }

    @Override
    public final void draw(final Graphics graphics) {
        final SpriteData data;
        if ((data = SpriteTable.get(this.spriteId)) == null) {
            return;
        }
        // With facing 0 the sprite follows the actor at actorId, keeping its offset; otherwise
        // it stays at its own position.
        if (this.facing == 0) {
            final Actor followed;
            if ((followed = Dialog.game.findActor(this.actorId)) != null) {
                this.posX = (short) (followed.posX + this.xOffset);
                this.posY = (short) (followed.posY + this.yOffset);
            }
        }
        draw3d(graphics, data, this.posX, this.posY, this.animTick);
    }

    private static void draw3d(final Graphics graphics, final SpriteData data, final int x, final int y, final int tick) {
        // The animation's step table maps the tick to a group index.
        final SpriteGroup spriteGroup = data.groups[data.data[tick]];
        for (int i = 0; i < spriteGroup.dx.length; ++i) {
            final byte frameId = spriteGroup.frameIds[i];
            Frame frame = null;
            // Linear search over the frame list; the first frame with a matching id is used.
            for (int k = 0; k < data.items.length; ++k) {
                if (data.items[k].id == frameId) {
                    frame = data.items[k];
                    break;
                }
            }
            // Transform 0 draws the region unchanged and anchor 0 places it by its top-left
            // corner.
            graphics.drawRegion(data.image, frame.srcX, frame.srcY, frame.w, frame.h, 0, x + spriteGroup.dx[i], y + spriteGroup.dy[i], 0);
        }
    }

    private void removeFromList() {
        // Removes this instance from the shared sprite list; no other cleanup is done.
        Dialog.game.sprites.removeElement(this);
    }
}
