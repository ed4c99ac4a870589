package game;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite
  extends MapObject
{
  public void setPosition(short paramShort1, short paramShort2) {}
  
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
  
  /**
   * Steps one frame per call. Once the frame reaches tileIds.length, or no stage exists for
   * animId, the sprite removes itself from the screen.
   */
  public final void tickAnimation()
  {
    StageData localStageData;
    if ((localStageData = StageRegistry.getStage(this.animId)) != null)
    {
      if (++this.frame < localStageData.tileIds.length) {
        return;
      }
    }
    removeSelf();
  }
  
  public final void draw(Graphics paramGraphics)
  {
    StageData localStageData;
    if ((localStageData = StageRegistry.getStage(this.animId)) != null)
    {
      MapObject localMapObject;
      // mode 0 follows the target object at the stored offset
      if ((this.mode == 0) && ((localMapObject = GameCanvas.screen.findObject(this.targetId)) != null))
      {
        this.x = ((short)(localMapObject.x + this.offsetX));
        this.y = ((short)(localMapObject.y + this.offsetY));
      }
      int i = this.x;
      int j = this.y;
      byte b1 = this.frame;
      // The current frame picks an entry in tileIds, which selects the layer whose parts are
      // drawn.
      SpriteLayer localSpriteLayer = localStageData.frames[localStageData.tileIds[b1]];
      for (int k = 0; k < localSpriteLayer.xs.length; k++)
      {
        byte b2;
        SpritePart localSpritePart = null;
        for (int m = 0; m < localStageData.sprites.length; m++) {
          if (localStageData.sprites[m].id == (b2 = localSpriteLayer.ids[k]))
          {
            localSpritePart = localStageData.sprites[m];
            break;
          }
        }
        // Each part is drawn untransformed at the sprite position plus its offset in the layer.
        paramGraphics.drawRegion(localStageData.image, localSpritePart.srcX, localSpritePart.srcY, localSpritePart.width, localSpritePart.height, 0, i + localSpriteLayer.xs[k], j + localSpriteLayer.ys[k], 0);
      }
    }
  }
  
  private void removeSelf()
  {
    GameCanvas.screen.objects.removeElement(this);
  }
  
  private byte frame;
}
