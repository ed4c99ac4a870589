package app.packet;

import javax.microedition.lcdui.Graphics;

/**
 * An object on the map: players, creatures, NPCs and map animations. Positions are in map pixels.
 */
public class Entity {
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

    public void update() {
    }

    public void render(Graphics g) {
    }

    public void die() {
        finished = true;
    }
}
