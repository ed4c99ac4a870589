package app.packet;

/**
 * A hit event of the map: from x, y, facing direction, its handler launches effects at its units
 * as tick counts up; it ends after 16 ticks.
 */
public final class EffectInstance extends Entity {
    public int tick;
    public int direction;
    public SkillHandler handler;

    static {
        Static.regClass(24);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    public void update() {
        // The handler runs before the check, so it also runs on the frame the event ends.
        handler.handle(this);
        if (tick > 16) {
            AlertBox.gameScreen.effects.removeElement(this);
        }
    }
}
