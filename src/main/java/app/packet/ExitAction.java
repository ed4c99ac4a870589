/*
 * Opens bag tab 6 and closes the menu, the same steps as the settings back action.
 */
package app.packet;

public final class ExitAction implements Callback {
    ExitAction(GameClient owner) {}

    public final void execute() {
        Bag.getInstance().openTab(6);
        AlertBox.closeMenu();
    }
}
