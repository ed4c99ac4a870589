package app.packet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The player's items, as the server last listed them (items). An instance is a unit's attack on the
 * map: at the attacker's place, facing direction, the skill's handler steps the pose (action, frame)
 * a tick each frame while state is set, striking target for damage (0 a miss, 2000000 no number)
 * that may bring status effect number `effect`.
 */
public final class ItemList2 extends Entity {
    /**
     * Shared by every instance; the bag panel empties and refills it on each bag message.
     */
    public static Vector items;
    public int state;
    public int tick;
    public int action;
    public int frame;
    public Unit target;
    public int damage;
    public int effect;
    public int direction;
    public SkillHandler handler;

    static {
        Static.regClass(52);
        cinitclone();
    }

    public static void cinitclone() {
        items = new Vector();
    }

    public static void clears() {
        items = null;
    }

    public void update() {
        handler.update(this);
        // Once the handler sets state to 0, the attack removes itself from the map's effects.
        if (state == 0) {
            AlertBox.gameScreen.effects.removeElement(this);
        }
    }

    /** The weapon (its art is missing: a line) swung through frames 4 to 7, brighter in action 5. */
    public void render(Graphics g) {
        if (frame >= 4) {
            // Frames 4 to 7 give -60, -20, 20 and 60 degrees; facing 2 mirrors them as 180 minus
            // the angle.
            int angle = (frame - 4) * 40 - 60;
            if (direction == 2) {
                angle = 180 - angle;
            }
            g.setColor(action == 5 ? 0xFFFFFF : 0xB0B0B0);
            // The line is 20 pixels long; cos and sin are scaled by 1024, and >> 10 divides that
            // back out.
            g.drawLine(x, y - 15, x + (20 * MathUtil.cos(angle) >> 10), y - 15 + (20 * MathUtil.sin(angle) >> 10));
        }
    }
}
