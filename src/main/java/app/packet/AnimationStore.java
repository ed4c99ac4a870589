package app.packet;

import java.util.Hashtable;

/**
 * The animations the server has sent, by id.
 */
public final class AnimationStore {
    private static final Hashtable animations = new Hashtable();

    /**
     * Null for an id not yet sent.
     */
    public static MapReader get(short animId) {
        return (MapReader) animations.get(new Short(animId));
    }

    /**
     * A later animation with the same id replaces the earlier one.
     */
    static void put(short animId, MapReader animation) {
        animations.put(new Short(animId), animation);
    }
}
