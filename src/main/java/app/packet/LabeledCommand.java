package app.packet;

/**
 * Switches the exp and clock overlay on and off; its label shows which it is.
 */
public final class LabeledCommand implements Callback {
    public static String label() {
        // Reads as off while there is no game screen.
        return AlertBox.gameScreen != null && GameClient.statusInfo != null ? "Thông tin: bật" : "Thông tin: tắt";
    }

    public final void execute() {
        // Switches it off when it is on; otherwise it points the overlay at the game screen.
        GameClient.statusInfo = GameClient.statusInfo == null ? AlertBox.gameScreen : null;
    }
}
