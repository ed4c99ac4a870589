package app.packet;

/**
 * Closes the owning menu.
 */
public final class MenuToggleAction implements Callback {
    private GameMenu menu;

    MenuToggleAction(GameMenu owner) {
        menu = owner;
    }

    public final void execute() {
        menu.setOpen(false);
    }
}
