/*
 * Runs a volley event after the base-class update. While the event is active it animates, and at
 * tick 10 it lands one hit worth damage divided by repeats on the event's target. It then rewinds
 * tick to 7 until repeats hits have landed. readValue loads repeats from SpawnLayerBase.hitCounts
 * at the current index, and a damage of 2000000 is passed on undivided.
 */
package app.core;

public final class VolleyAttack extends SpawnLayerBase {
   private int index;
   private int mode;
   private byte repeats = 1;
   private int hitCount = 0;

   /**
    * variant is ignored and mode is always 0, so the projectile path is never taken.
    */
   public VolleyAttack(int variant) {
      this.mode = 0;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public final int readValue() {
      this.repeats = (byte)SpawnLayerBase.hitCounts[this.index];
      return SpawnLayerBase.hitCounts[this.index];
   }

   public final void update(Event event) {
      super.update(event);
      if(event.active == 0) {
         return;
      }

      // hitCount resets at tick 15, after the last rewind, so the next volley on this event counts
      // from zero.
      if(event.tick == 15) {
         this.hitCount = 0;
      }

      SpawnLayerBase.animate(event);
      if(event.tick == 10) {
         int shotOffset;
         if(this.mode == 0) {
            // Integer division: 100 damage over 3 repeats gives 33 per hit. With 3 repeats, ticks
            // 7 to 10 play twice more before the tick moves past 10.
            GameScreen.spawnHit(0, event, event.target, event.x, event.y - 15, event.damage != 2000000?event.damage / this.repeats:event.damage, event.effectType, 2);
            ++this.hitCount;
            if(this.hitCount < this.repeats) {
               event.tick = 7;
            }
         } else {
            if(event.direction == 3) {
               shotOffset = 10;
            } else {
               shotOffset = -10;
            }

            Engine.game.launchProjectile(event, event.target, shotOffset, -22, event.direction, event.damage != 2000000?event.damage / this.repeats:event.damage, 1);
            SceneManager.spawnEffect(event.target.x, event.target.y - 15, 32);
            SceneManager.spawnEffect(event.target.x, event.target.y - 10, 9);
         }
      }

      ++event.tick;
   }

   public final void onEvent(Entity entity) {
   }
}
