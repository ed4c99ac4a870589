/*
 * Runs a slash attack one animate call at a time. Each call advances actionFrame by one and maps
 * it to a body frame and a weapon frame. The attack is spawned once, at frame 3, and frame 8 ends
 * the action.
 */
package app.core;

public final class SlashAnimation extends SpawnLayerBase {
    public final void onBackgroundEvent(Entity entity) {
    }

    public final void animate(Event event) {
        super.animate(event);
        // Only the base update runs when no action is in progress.
        if (event.actionType == 0)
            return;
        // At frame 8 the action ends. actionFrame is reset to 0 but still incremented below, so it
        // is left at 1.
        if (event.actionFrame == 8) {
            event.actionType = 0;
            event.actionFrame = 0;
            event.weaponFrame = 0;
        } else if (event.actionFrame == 7 || event.actionFrame == 6) {
            event.animFrame = 5;
            event.weaponFrame = 7;
        } else if (event.actionFrame == 5 || event.actionFrame == 4) {
            event.animFrame = 5;
            event.weaponFrame = 6;
        } else if (event.actionFrame == 3 || event.actionFrame == 2) {
            event.animFrame = 4;
            event.weaponFrame = 5;
        } else {
            event.animFrame = 4;
            event.weaponFrame = 4;
        }
        // The hit is spawned 15 above posY, during the second step of weapon frame 5.
        if (event.actionFrame == 3)
            GameScreen.spawnAttack(0, event, event.attackTarget, event.posX, event.posY - 15, event.attackDamage, event.attackEffect, 0);
        event.actionFrame++;
    }
}
