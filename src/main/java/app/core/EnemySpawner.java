/*
 * Spawns every stored unit as kind 7 beside an entity, at one point in that entity's phase count.
 */
package app.core;

import java.util.Vector;

public final class EnemySpawner extends SpawnLayerBase {

    public EnemySpawner(boolean startEarly) {
        entries = new Vector();
        ended = false;
    }

    public final void setEntries(Vector entries) {
        this.entries = entries;
    }

    public final void handleEvent(Event event) {
    }

    public final void onUpdate(Entity entity) {
        // phase is bumped on every call, so units spawn only on the call that finds it at 3. Each
        // spawn position adds the shared offset tables' entry chosen by spawnIndex.
        if (entity.phase == 3 && !ended) {
            for (int i = 0; i < entries.size(); i++) {
                Unit unit = (Unit) entries.elementAt(i);
                GameScreen.spawn(7, entity, unit, entity.x + SpawnLayerBase.offsetsX[entity.spawnIndex], entity.y + SpawnLayerBase.offsetsY[entity.spawnIndex], unit.experience, (byte) 0);
            }

        }

        entity.phase++;
    }

    private Vector entries;
    private boolean ended;
}
