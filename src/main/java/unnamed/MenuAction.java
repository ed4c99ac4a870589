/*
 * Closes the given menu through setOpen(false) when run.
 */
package unnamed;

public final class MenuAction implements Callback {
    private GameScreen menu;

    MenuAction(GameScreen menu) {
        this.menu = menu;
    }

    public final void run() {
        menu.setOpen(false);
    }
}
