package app.packet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The effects playing on the map (sparks, trails, projectiles, labels): the game screen updates,
 * draws and prunes them each frame.
 */
public final class EffectLayer {
    public static Vector effects;

    static {
        Static.regClass(8);
        cinitclone();
    }

    public static void cinitclone() {
        effects = new Vector();
    }

    public static void clears() {
        effects = null;
    }

    /** Plays effect id once at x, y. */
    public static void spawn(int x, int y, int id) {
        add(new BaseView(x, y, id));
    }

    /** Leaves trail mark id at x, y, under the effects playing. */
    public static void spawnTrail(int x, int y, int id) {
        // Index 0 is drawn first, so the trail sits under every effect already playing.
        effects.insertElementAt(new BaseView(x, y, id), 0);
    }

    public static void add(BaseView effect) {
        effects.addElement(effect);
    }

    /** Moves every effect on a frame (effects may add others or take themselves out) and drops the finished ones. */
    static void update() {
        // Works on a copy, because update may add effects or remove itself, which would shift the
        // live Vector's indices.
        BaseView[] playing = new BaseView[effects.size()];
        effects.copyInto(playing);
        for (int i = 0; i < playing.length; i++) {
            // Effects added during this pass are not in the copy; they get their first update next
            // frame.
            playing[i].update();
            if (playing[i].finished) {
                effects.removeElement(playing[i]);
            }
        }
    }

    static void draw(Graphics g) {
        for (int i = 0; i < effects.size(); i++) {
            ((BaseView) effects.elementAt(i)).draw(g);
        }
    }
}
