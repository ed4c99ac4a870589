/*
 * Refreshes the game screen, then moves the list state back to the top with the first entry
 * selected.
 */
package app.packet;

public final class StateResetAction implements Callback {
    private ListState state;

    StateResetAction(ListState listState) {
        state = listState;
    }

    public final void execute() {
        AlertBox.gameScreen.refresh();
        state.scroll = 0;
        state.selected = 0;
    }
}
