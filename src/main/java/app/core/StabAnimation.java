/*
 * Runs a stab attack one animate call at a time, advancing actionFrame by one per call. Frame 1
 * spawns effect 16 offset by the dirX/dirY entries chosen by armor, frame 5 spawns the attack, and
 * frame 15 ends the action.
 */
package app.core;

public final class StabAnimation extends SpawnLayerBase {
    public final void onBackgroundEvent(Entity entity) {
    }

    public final void animate(Event event) {
        super.animate(event);
        if (event.actionType == 0)
            return;
        // After the reset the increment below still runs, so actionFrame is left at 1.
        if (event.actionFrame == 15) {
            event.actionType = 0;
            event.actionFrame = 0;
            event.weaponFrame = 0;
        } else if (event.actionFrame == 12 || event.actionFrame == 11) {
            event.animFrame = 5;
            event.weaponFrame = 7;
        } else if (event.actionFrame == 10 || event.actionFrame == 9) {
            event.animFrame = 5;
            event.weaponFrame = 6;
        } else {
            // Frames 0 to 6 land in the else branch, and so do 13 and 14. After the weapon-frame-7
            // pose the stab therefore returns to pose 4/4 before ending at 15.
            if (event.actionFrame == 8 || event.actionFrame == 7) {
                event.animFrame = 4;
                event.weaponFrame = 5;
            } else {
                if (event.actionFrame == 1)
                    SceneManager.spawnEffect(event.posX + dirX[event.armor], event.posY + dirY[event.armor], 16);
                event.animFrame = 4;
                event.weaponFrame = 4;
            }
        }
        if (event.actionFrame == 5)
            GameScreen.spawnAttack(0, event, event.attackTarget, event.posX, event.posY - 15, event.attackDamage, event.attackEffect, 1);
        event.actionFrame++;
    }
}
