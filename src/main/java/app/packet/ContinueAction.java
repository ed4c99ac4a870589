/*
 * Refreshes the bag, resets the item view and loads the menu's current id into it, then marks both
 * the list and the detail panel closed.
 */
package app.packet;

public final class ContinueAction implements Callback {
    private GameClient menu;

    ContinueAction(GameClient owner) {
        menu = owner;
    }

    public final void execute() {
        Bag.getInstance().refresh();
        ItemView.getInstance().reset();
        ItemView.getInstance().load(menu.currentId, 0, 0);
        GameClient.listOpen = false;
        GameClient.detailOpen = false;
    }
}
