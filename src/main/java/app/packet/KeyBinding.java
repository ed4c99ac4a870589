package app.packet;

/**
 * One slot of the key configuration and the key bound to it (0: none); bindings[1] holds the left
 * side's slots, bindings[0] the right side's.
 */
public final class KeyBinding {
    public static KeyBinding[][] bindings = new KeyBinding[2][Settings.SLOTS];
    public int key;

    static {
        // Every slot gets a binding at class start, so none is ever null.
        for (int side = 0; side < 2; side++) {
            for (int slot = 0; slot < Settings.SLOTS; slot++) {
                bindings[side][slot] = new KeyBinding();
            }
        }
    }

    /**
     * Both sides store the same way: left is not used and only key changes.
     */
    public void assign(int value, boolean left) {
        key = value;
    }
}
