/*
 * Menu callback that opens bag tab 6 and then closes the menu.
 */
package app.packet;

public final class BackAction implements Callback {
    BackAction(SettingsScreen owner) {}

    public final void execute() {
        Bag.getInstance().openTab(6);
        AlertBox.closeMenu();
    }
}
