/*
 * Callback that closes its owning menu by calling setOpen(false).
 */
package app.packet;

public final class MenuToggleAction implements Callback {
    private GameClient menu;

    MenuToggleAction(GameClient owner) {
        menu = owner;
    }

    public final void execute() {
        menu.setOpen(false);
    }
}
