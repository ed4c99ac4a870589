/*
 * Refreshes the scene and puts the list state back at its top: scroll and cursor 0.
 */
package unnamed;

public final class ResetTask implements Callback {
    private ListState state;

    ResetTask(ListState state) {
        this.state = state;
    }

    public final void run() {
        Game.scene.refresh();
        this.state.scroll = 0;
        this.state.cursor = 0;
    }
}
