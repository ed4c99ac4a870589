/*
 * Plays an animation once as a world sprite. Each update advances the frame and removes the sprite
 * from the world's sprite list when the sequence has run out or the animation is missing from
 * AnimationCache. Drawing looks up the same cached animation, can follow a source entity, and
 * blits every part of the current frame at its offset from the sprite position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite extends Entity
{

    public short animIndex;
    public short offsetX;
    public short offsetY = 0;
    public short sourceId;
    /**
     * Zero makes each draw re-place the sprite at the entity with id sourceId plus
     * offsetX/offsetY; any other value leaves x and y alone.
     */
    public byte attached;
    /**
     * Step within the animation's sequence, not a direct index into its frames array.
     */
    private byte frameIndex;

    public AnimatedSprite()
    {
        offsetX = 0;
        depth = 100;
        frameIndex = 0;
    }

    public final void update()
    {
        Animation data = null;
        if((data = AnimationCache.get(animIndex)) != null)
        {
            // Advance first, then test: a sequence of length 3 is shown at steps 0, 1 and 2, and
            // the fourth update removes the sprite.
            frameIndex++;
            if(frameIndex < data.sequence.length)
                return;
        }
        removeSelf();
    }

    public final void draw(Graphics g)
    {
        Animation data = null;
        if((data = AnimationCache.get(animIndex)) != null)
        {
            Entity src = null;
            if(attached == 0 && (src = GameMain.world.findEntity(sourceId)) != null)
            {
                x = (short)(src.x + offsetX);
                y = (short)(src.y + offsetY);
            }
            // The sequence maps each step to a frame number, so frames can repeat or appear in any
            // order.
            Frame frame = data.frames[data.sequence[frameIndex]];
            for(int i = 0; i < frame.offsetsX.length; i++)
            {
                byte partId = frame.partIds[i];
                FramePart part = null;
                // Parts are found by matching ids with a linear scan over data.parts.
                for(int j = 0; j < data.parts.length; j++)
                {
                    if(data.parts[j].id == partId)
                    {
                        part = data.parts[j];
                        break;
                    }
                }
                g.drawRegion(data.image, part.srcX, part.srcY, part.width, part.height, 0, x + frame.offsetsX[i], y + frame.offsetsY[i], 0);
            }
        }
    }

    private void removeSelf()
    {
        GameMain.world.sprites.removeElement(this);
    }

    public final void moveTo(short x, short y)
    {
    }
}
