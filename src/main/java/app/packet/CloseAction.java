package app.packet;

/**
 * Closes the text box and goes back to the screen shown before it.
 */
public final class CloseAction implements Callback {
    /**
     * The screen is not kept; back goes to whatever screen was shown last.
     */
    CloseAction(MessageListScreen screen) {
    }

    public final void execute() {
        AlertBox.back();
    }
}
