/*
 * Plays a one-shot frame animation described by the StageData that animId looks up. tickAnimation
 * advances the private frame counter and removes the sprite from the screen's object list once the
 * counter passes the last tile id or the stage lookup fails. draw resolves the current frame's
 * layer and blits each listed part from the stage image at the sprite position plus that part's
 * offset.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite
  extends MapObject
{
  public void setPosition(short x, short y) {}
  
  public short animId;
  public short targetId;
  public short offsetX;
  public short offsetY = 0;
  public byte mode;
  
  public AnimatedSprite()
  {
    this.offsetX = 0;
    this.zOrder = 100;
    this.frame = 0;
  }
  
  public final void tickAnimation()
  {
    StageData stage;
    if ((stage = StageRegistry.getStage(this.animId)) != null)
    {
      // The animation does not loop: with 4 tile ids, frames 0 to 3 are shown, and the tick that
      // would reach 4 removes the sprite instead.
      if (++this.frame < stage.tileIds.length) {
        return;
      }
    }
    removeSelf();
  }
  
  public final void draw(Graphics graphics)
  {
    StageData stage;
    if ((stage = StageRegistry.getStage(this.animId)) != null)
    {
      MapObject target;
      // mode 0 follows the target object at the stored offset
      if ((this.mode == 0) && ((target = GameCanvas.screen.findObject(this.targetId)) != null))
      {
        this.x = ((short)(target.x + this.offsetX));
        this.y = ((short)(target.y + this.offsetY));
      }
      int x = this.x;
      int y = this.y;
      // Each part is matched by id with a linear search over stage.sprites.
      SpriteLayer layer = stage.frames[stage.tileIds[this.frame]];
      for (int i = 0; i < layer.xs.length; i++)
      {
        SpritePart part = null;
        for (int j = 0; j < stage.sprites.length; j++) {
          if (stage.sprites[j].id == layer.ids[i])
          {
            part = stage.sprites[j];
            break;
          }
        }
        graphics.drawRegion(stage.image, part.srcX, part.srcY, part.width, part.height, 0, x + layer.xs[i], y + layer.ys[i], 0);
      }
    }
  }
  
  private void removeSelf()
  {
    GameCanvas.screen.objects.removeElement(this);
  }
  
  private byte frame;
}
