package app.packet;

import java.util.Vector;

/**
 * The key configuration: the key (1 to 9, 0 for none) bound to each slot of the left and the right
 * side, as Prefs keeps them. Choosing a slot lists the keys to bind to it.
 */
public final class Settings {
    static final int SLOTS = 3;
    public int[] leftSlots = new int[SLOTS];
    public int[] rightSlots = new int[SLOTS];

    /** Takes the keys Prefs keeps: the left side's slots, then the right side's. */
    Settings() {
        String saved = Prefs.get("keys");
        int from = 0;
        // Without saved keys every slot stays 0, none; saved text must hold six numbers, each
        // ended by a space.
        for (int i = 0; saved != null && i < 2 * SLOTS; i++) {
            int end = saved.indexOf(' ', from);
            int key = Integer.parseInt(saved.substring(from, end));
            from = end + 1;
            if (i < SLOTS) {
                leftSlots[i] = key;
            } else {
                rightSlots[i - SLOTS] = key;
            }
        }
        for (int slot = 0; slot < SLOTS; slot++) {
            // Left slots go to bindings[1] and right ones to bindings[0], matching the order
            // Prefs.save writes.
            KeyBinding.bindings[1][slot].assign(leftSlots[slot], true);
            KeyBinding.bindings[0][slot].assign(rightSlots[slot], false);
        }
    }

    void show() {
        Vector rows = new Vector();
        for (int i = 0; i < 2 * SLOTS; i++) {
            // Final so the inner callback can use them.
            final boolean left = i < SLOTS;
            // Rows 0 to 2 are the left slots and 3 to 5 the right; row 4 is right slot 1, shown as
            // 2.
            final int slot = i % SLOTS;
            int key = left ? leftSlots[slot] : rightSlots[slot];
            rows.addElement(new MenuItem((left ? "Trái " : "Phải ") + (slot + 1) + ": " + (key == 0 ? "-" : "phím " + key), new Callback() {
                public void execute() {
                    Vector keys = new Vector();
                    for (int key = 1; key <= 9; key++) {
                        keys.addElement(new MenuItem("Phím " + key, new SetSlotAction(Settings.this, left, slot, key)));
                    }
                    AlertBox.menu.show(keys, 3);
                }
            }));
        }
        AlertBox.menu.show(rows, 3);
    }
}
