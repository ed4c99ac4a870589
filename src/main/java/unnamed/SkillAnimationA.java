/*
 * Plays an eight-step skill pose sequence on an actor while its facing is nonzero, advancing one
 * step per call. At step 3 it spawns an effect 15 pixels above the actor, passing 0 as the final
 * argument.
 */
package unnamed;

public final class SkillAnimationA extends AnimationBase {
   @Override
   public final void handleEvent(GameEvent event) {
   }

   @Override
   public final void animate(Actor actor) {
      super.animate(actor);
      if (actor.facing != 0) {
         // Steps 0–1 use frame 4, steps 2–3 frame 5, steps 4–5 frame 6 and steps 6–7 frame 7. Step
         // 8 clears facing, which stops later calls.
         if (actor.step == 8) {
            actor.facing = 0;
            actor.step = 0;
            actor.animFrame = 0;
         } else if (actor.step != 7 && actor.step != 6) {
            if (actor.step != 5 && actor.step != 4) {
               if (actor.step != 3 && actor.step != 2) {
                  actor.pose = 4;
                  actor.animFrame = 4;
               } else {
                  actor.pose = 4;
                  actor.animFrame = 5;
               }
            } else {
               actor.pose = 5;
               actor.animFrame = 6;
            }
         } else {
            actor.pose = 5;
            actor.animFrame = 7;
         }

         if (actor.step == 3) {
            EffectFactory.create(0, actor, actor.effectId, actor.posX, actor.posY - 15, actor.effectDuration, actor.effectScale, 0);
         }

         actor.step++;
      }
   }
}
