package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * An object on the map: players, creatures, NPCs and map animations. Positions are in map pixels.
 */
public class Entity {
    /**
     * Coordinates are shorts, so map places cannot go past 32767 pixels.
     */
    public short x;
    public short y;
    public short height;
    public short objectId;
    public int ownerId;
    public int priority;
    public boolean finished;
    public boolean dimmed;
    public boolean stunned;
    public boolean effectReset;
    public int effectInterval;
    public int effectDamage;
    public long effectLastTime;
    public byte actionKind;
    public short type;
    public boolean busy;
    /**
     * Starts as an empty string, so a nameless object shows no text instead of "null".
     */
    public String name = "";
    public Object pendingAction;

    /** The template of the object, which says what it is and what it can do. */
    public short getType() {
        return type;
    }

    /** Busy objects (in a trade, a fight or a talk) take no interaction. */
    public boolean isBusy() {
        return busy;
    }

    public void update() {
    }

    public void render(Graphics g) {
    }

    /** Moved by dx, dy (a knock-back); nothing moves a plain object. */
    public void onMove(int dx, int dy) {
    }

    public void die() {
        // This only marks the object; removing it is left to the list that holds it.
        finished = true;
    }
}
