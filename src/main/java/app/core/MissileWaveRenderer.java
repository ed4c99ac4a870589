/*
 * Animates a missile-wave event over 16 ticks and, at tick 9, launches one effect per unit in its
 * target list. Without splash each unit gets a Projectile starting at the event's per-direction
 * offset. With splash each gets a DropProjectile starting 30 px below the event. Each effect
 * carries a "-N" damage label unless damage is 0 or 2000000, and a status name when effectType is
 * a valid non-zero index into StatusText.names.
 */
package app.core;

import java.util.Vector;

public final class MissileWaveRenderer extends SpawnLayerBase {
   private Vector targets;
   private boolean splash;

   public MissileWaveRenderer(boolean splash) {
      this.splash = splash;
   }

   public final void setTargets(Vector targets) {
      this.targets = targets;
   }

   public final void setTargetList(Vector targets) {
      this.targets = targets;
   }

   public final void update(Event event) {
      // Frame schedule: ticks 0 to 9 use frame 4 and ticks 10 to 11 use frame 5, both with
      // animation 4. Ticks 12 to 13 use frame 6 and ticks 14 to 15 use frame 7, both with
      // animation 5.
      event.animation = 4;
      if(event.tick == 16) {
         // At tick 16 the event is deactivated and reset, but the increment at the end still runs,
         // so tick leaves this call as 1.
         event.active = 0;
         event.tick = 0;
         event.frame = 0;
      } else if(event.tick >= 14 && event.tick < 16) {
         event.animation = 5;
         event.frame = 7;
      } else if(event.tick != 13 && event.tick != 12) {
         if(event.tick != 11 && event.tick != 10) {
            event.animation = 4;
            event.frame = 4;
         } else {
            event.animation = 4;
            event.frame = 5;
         }
      } else {
         event.animation = 5;
         event.frame = 6;
      }

      // Nothing is launched while targets is null, which is the case until a setter is called.
      if(event.tick == 9 && this.targets != null) {
         if(!this.splash) {
            // MISS is shown once, at the event's own target, not once per listed unit.
            if(event.damage == 0) {
               Engine.game.showText("MISS", 0, event.target.x, event.target.y - 15, 1, -2);
            }

            for(int i = 0; i < this.targets.size(); ++i) {
               Unit unit = (Unit)this.targets.elementAt(i);
               Projectile projectile = new Projectile(event.x + offsetX[event.direction], event.y + offsetY[event.direction], event, unit, (byte)3);
               if(event.damage != 0 && event.damage != 2000000) {
                  projectile.labels[0] = (new StringBuffer()).append("-").append(event.damage).toString();
               }

               if(event.effectType != 0 && event.effectType < StatusText.names.length) {
                  projectile.labels[1] = StatusText.names[event.effectType];
               }

               SceneManager.effects.addElement(projectile);
            }
         } else {
            for(int i = 0; i < this.targets.size(); ++i) {
               Unit unit = (Unit)this.targets.elementAt(i);
               DropProjectile drop = new DropProjectile(event.x, event.y + 30, unit, 0, true);
               if(event.damage != 0 && event.damage != 2000000) {
                  drop.labels[0] = (new StringBuffer()).append("-").append(event.damage).toString();
               }

               if(event.effectType != 0 && event.effectType < StatusText.names.length) {
                  drop.labels[1] = StatusText.names[event.effectType];
               }

               SceneManager.effects.addElement(drop);
            }
         }
      }

      ++event.tick;
   }

   public final void onEvent(Entity entity) {
   }
}
