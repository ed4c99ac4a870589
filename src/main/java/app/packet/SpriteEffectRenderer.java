/*
 * Skill handler that, after the base update, animates an active sprite, spawns its hit once at
 * tick 10, and counts ticks per update.
 */
package app.packet;

public final class SpriteEffectRenderer extends SkillHandler {
   public final void handle(EffectInstance frame) {
   }

   public final void update(ItemList2 sprite) {
      super.update(sprite);
      if(sprite.state != 0) {
         animate(sprite);
         if(sprite.tick == 10) {
            GameClient.spawnHit(0, sprite, sprite.target, sprite.x, sprite.y - 15, sprite.damage, sprite.effect, 2);
         }

         ++sprite.tick;
      }
   }
}
