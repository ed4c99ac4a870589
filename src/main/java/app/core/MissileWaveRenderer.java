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

   /**
    * Drives one event per tick: ticks 10-11 show frame 5, 12-13 frame 6 (animation 5), 14-15 frame
    * 7, tick 16 deactivates and resets, and other ticks show frame 4.
    */
   public final void update(Event m) {
      m.animation = 4;
      if(m.tick == 16) {
         m.active = 0;
         m.tick = 0;
         m.frame = 0;
      } else if(m.tick >= 14 && m.tick < 16) {
         m.animation = 5;
         m.frame = 7;
      } else if(m.tick != 13 && m.tick != 12) {
         if(m.tick != 11 && m.tick != 10) {
            m.animation = 4;
            m.frame = 4;
         } else {
            m.animation = 4;
            m.frame = 5;
         }
      } else {
         m.animation = 5;
         m.frame = 6;
      }

      // Projectiles spawn only once, on tick 9, and only when a target list has been set.
      if(m.tick == 9 && this.targets != null) {
         if(!this.splash) {
            // The MISS text is shown once for the event, not once per target.
            if(m.damage == 0) {
               Engine.game.showText("MISS", 0, m.target.x, m.target.y - 15, 1, -2);
            }

            for(int i = 0; i < this.targets.size(); ++i) {
               Unit unit = (Unit)this.targets.elementAt(i);
               Projectile projectile = new Projectile(m.x + offsetX[m.direction], m.y + offsetY[m.direction], m, unit, (byte)3);
               // A damage of 0 or 2000000 gets no "-N" label.
               if(m.damage != 0 && m.damage != 2000000) {
                  projectile.labels[0] = (new StringBuffer()).append("-").append(m.damage).toString();
               }

               if(m.effectType != 0 && m.effectType < StatusText.names.length) {
                  projectile.labels[1] = StatusText.names[m.effectType];
               }

               SceneManager.effects.addElement(projectile);
            }
         } else {
            for(int i = 0; i < this.targets.size(); ++i) {
               Unit unit = (Unit)this.targets.elementAt(i);
               // Splash drops start 30 px below the event position with no direction offset.
               DropProjectile drop = new DropProjectile(m.x, m.y + 30, unit, 0, true);
               if(m.damage != 0 && m.damage != 2000000) {
                  drop.labels[0] = (new StringBuffer()).append("-").append(m.damage).toString();
               }

               if(m.effectType != 0 && m.effectType < StatusText.names.length) {
                  drop.labels[1] = StatusText.names[m.effectType];
               }

               SceneManager.effects.addElement(drop);
            }
         }
      }

      ++m.tick;
   }

   public final void onEvent(Entity entity) {
   }
}
