package app.packet;

public final class SpriteEffectRenderer extends AnimationStep {
   public final void renderBackground(Frame frame) {
   }

   public final void renderSprite(ItemList2 sprite) {
      super.renderSprite(sprite);
      if(sprite.frameCount != 0) {
         prepare(sprite);
         // Spawn the effect once, on the tenth tick after drawing starts, 15 px above the sprite.
         if(sprite.tick == 10) {
            GameClient.spawnEffect(0, sprite, sprite.frame, sprite.x, sprite.y - 15, sprite.flip, sprite.mode, 2);
         }

         ++sprite.tick;
      }
   }
}
