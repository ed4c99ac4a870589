package app.packet;

/**
 * The handler of a skill: each frame it steps an attacking unit (update) or a hit event (handle)
 * on by a tick, setting the pose and launching the hits when their tick comes.
 */
public abstract class SkillHandler {
    /** Where a blow leaves the attacker, by direction (0 up, 1 down, 2 left, 3 right). */
    public static int[] offsetX;
    public static int[] offsetY;
    /** The number of hits a multi-hit skill splits its damage over, by its index. */
    public static int[] hitCounts;

    static {
        // 70 must match the SkillHandler cases in both cinitclones and clears in Static.
        Static.regClass(70);
        cinitclone();
    }

    public static void cinitclone() {
        offsetX = new int[] {0, 0, -20, 20};
        offsetY = new int[] {-35, 5, -15, -15};
        hitCounts = new int[] {1, 2, 3, 4, 5};
    }

    public static void clears() {
        // Any use of the three arrays fails after this until cinitclone runs again.
        offsetX = offsetY = hitCounts = null;
    }

    /** Sets the attacker's pose for its tick: frames 4 to 7, four ticks each, action 5 from frame 6. */
    public static void animate(ItemList2 m) {
        // Tick 0-3 gives frame 4, 4-7 frame 5, 8-11 frame 6 and 12-15 frame 7; the cycle repeats
        // every 16 ticks.
        m.frame = 4 + (m.tick >> 2 & 3);
        m.action = m.frame < 6 ? 4 : 5;
    }

    /** One tick of an attack; any skill ends once it has run 16 ticks. */
    public void update(ItemList2 m) {
        // Nothing here advances tick; the reset happens only once tick reaches 16.
        if (m.tick >= 16) {
            m.state = 0;
            m.tick = 0;
            m.frame = 0;
        }
    }

    /** One tick of a hit event. */
    public abstract void handle(EffectInstance event);
}
