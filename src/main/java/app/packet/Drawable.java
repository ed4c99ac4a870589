package app.packet;

/**
 * An object of the map drawn from the art of its type (typeId), raised by elevation over the
 * ground.
 */
public class Drawable extends Entity {
    public byte typeId;
    public int elevation;

    static {
        // Registers this class under id 23 before cinitclone sets its statics.
        Static.regClass(23);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
