/*
 * Plays a fifteen-step skill pose sequence on an actor while its facing is nonzero. At step 1 it
 * plays effect 16 at a point offset by the actor's speed index. At step 5 it spawns an effect 15
 * pixels above the actor, passing 1 as the final argument.
 */
package unnamed;

public final class SkillAnimationB extends AnimationBase {
   @Override
   public final void handleEvent(GameEvent event) {
   }

   @Override
   public final void animate(Actor actor) {
      super.animate(actor);
      if (actor.facing != 0) {
         // Steps 7–8 use frame 5, steps 9–10 frame 6 and steps 11–12 frame 7. Every other step
         // below 15, including 13 and 14, falls to frame 4. Step 15 clears facing.
         if (actor.step == 15) {
            actor.facing = 0;
            actor.step = 0;
            actor.animFrame = 0;
         } else if (actor.step != 12 && actor.step != 11) {
            if (actor.step != 10 && actor.step != 9) {
               if (actor.step != 8 && actor.step != 7) {
                  if (actor.step == 1) {
                     // offsetsX and offsetsY are indexed by actor.speed, so speed must be a valid
                     // index into both.
                     EffectPlayer.play(actor.posX + AnimationBase.offsetsX[actor.speed], actor.posY + AnimationBase.offsetsY[actor.speed], 16);
                  }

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

         if (actor.step == 5) {
            EffectFactory.create(0, actor, actor.effectId, actor.posX, actor.posY - 15, actor.effectDuration, actor.effectScale, 1);
         }

         actor.step++;
      }
   }
}
