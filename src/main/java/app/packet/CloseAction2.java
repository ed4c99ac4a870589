/*
 * Hides the list menu it was built with by clearing that menu's visible flag.
 */
package app.packet;

/**
 * Closes the list menu.
 */
public final class CloseAction2 implements Callback {
    private final ListMenu menu;

    CloseAction2(ListMenu menu) {
        this.menu = menu;
    }

    public final void execute() {
        menu.visible = false;
    }
}
