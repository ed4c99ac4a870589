/*
 * Behavior that casts skill 7 once for each stored creature at the point in front of the player.
 * spawnEntities raises the player's tick on every call, and the casts happen only on the call that
 * sees tick equal to 3 while the spawner is enabled.
 */
package unnamed;

import java.util.Vector;

public final class EntitySpawner extends Behavior
{

    private boolean disabled;
    private Vector spawns;

    public EntitySpawner(boolean flag)
    {
        spawns = new Vector();
        disabled = false;
    }

    public final void setSpawns(Vector spawns)
    {
        this.spawns = spawns;
    }

    public final void handleEvent(GameEvent event)
    {
    }

    public final void spawnEntities(Actor player)
    {
        // tick is only incremented here, so with one caller the casts fire once as the counter
        // passes 3.
        if(player.tick == 3 && !disabled)
        {
            for(int i = 0; i < spawns.size(); i++)
            {
                Creature spawn = (Creature)spawns.elementAt(i);
                // dirOffsetX and dirOffsetY are indexed by the player's direction to pick the
                // point beside the player.
                GameScreen.castSkill(7, player, spawn, player.x + Behavior.dirOffsetX[player.direction], player.y + Behavior.dirOffsetY[player.direction], spawn.damage, (byte)0);
            }

        }
        player.tick++;
    }
}
