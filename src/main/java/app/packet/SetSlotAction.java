/*
 * Assigns a value to a key slot on the left or right side. It stores the value in the matching
 * settings array, passes it to the key binding, saves prefs and sets GameClient.side back to 0.
 */
package app.packet;

public final class SetSlotAction implements Callback {
    private Settings settings;
    private final boolean useLeft;
    private final int slot;
    private final int value;

    SetSlotAction(Settings settings, boolean useLeft, int slot, int value) {
        this.settings = settings;
        this.useLeft = useLeft;
        this.slot = slot;
        this.value = value;
    }

    public final void execute() {
        if (useLeft) {
            // side selects the row of KeyBinding.bindings used below: 1 for left, 0 for right.
            GameClient.side = 1;
            settings.leftSlots[slot] = value;
        } else {
            GameClient.side = 0;
            settings.rightSlots[slot] = value;
        }

        KeyBinding.bindings[GameClient.side][slot].assign(value, useLeft);
        Prefs.save();
        GameClient.side = 0;
    }
}
