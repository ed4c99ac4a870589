/*
 * Drives a group attack event after the base-class update. While the event is active it animates
 * each update. At tick 10 it spawns one hit per listed target, or one on the event's own target if
 * the list is empty. On every active update from tick 13 onward it scatters extra hits around each
 * target. Either setter replaces the whole target vector.
 */
package app.core;

import java.util.Vector;

public final class GroupAttack extends SpawnLayerBase {
   private Vector targets;

   public GroupAttack(int variant) {
      this.targets = new Vector();
   }

   public final void setTargets(Vector targets) {
      this.targets = targets;
   }

   public final void setTargetList(Vector targets) {
      this.targets = targets;
   }

   public final void update(Event event) {
      super.update(event);
      // An active value of 0 skips everything, including the tick increment.
      if(event.active != 0) {
         SpawnLayerBase.animate(event);
         if(event.tick == 10) {
            if(this.targets.size() > 0) {
               for(int i = 0; i < this.targets.size(); ++i) {
                  GameScreen.spawnHit(0, event, (Unit)this.targets.elementAt(i), event.x, event.y - 15, event.damage, event.effectType, 1);
               }
            } else {
               GameScreen.spawnHit(0, event, event.target, event.x, event.y - 15, event.damage, event.effectType, 1);
            }
         }

         if(event.tick >= 13) {
            if(this.targets.size() > 0) {
               for(int i = 0; i < this.targets.size(); ++i) {
                  // The elements are cast to Sprite here, but spawnAt casts them on to Unit, so
                  // the list must hold Units.
                  spawnAt(event, (Sprite)this.targets.elementAt(i));
               }
            } else {
               spawnAt(event, event.target);
            }
         }

         ++event.tick;
      }
   }

   /**
    * Scatters randomInt(3) + 1 hits around a point 20 px above the target. Each hit lies at a
    * random radius of 50 or more, at angle i*30 in FixedMath's units, so the hits fan out. The
    * sine term is negated so that a positive sine moves the hit up the screen.
    */
   private static void spawnAt(Event event, Sprite target) {
      int centerX = target.x;
      int centerY = target.y - 20;
      int count = Util.randomInt(3) + 1;

      for(int i = 0; i < count; ++i) {
         int radius = Util.randomInt(50) + 50;
         int offsetX = radius * FixedMath.cos(i * 30) >> 10;
         int offsetY = -(radius * FixedMath.sin(i * 30)) >> 10;
         GameScreen.spawnHit(0, event, (Unit)target, centerX + offsetX, centerY + offsetY, event.damage, event.effectType, Util.randomInt(2));
      }

   }

   public final void onEvent(Entity entity) {
   }
}
