/*
 * Builds a travel menu from the client's destination names, one entry per name; with no names it
 * shows a message instead.
 */
package app.packet;

import java.util.Vector;

/**
 * Lists the places the server offers for travel; choosing one goes there.
 */
public final class GameCommand implements Callback {
    private final GameClient game;

    GameCommand(GameClient game) {
        this.game = game;
    }

    public final void execute() {
        if (game.destinationNames == null || game.destinationNames.length == 0) {
            AlertBox.showMessage("Không có nơi nào để đi");
            return;
        }
        Vector entries = new Vector();
        for (int i = 0; i < game.destinationNames.length; i++) {
            // Each entry gets both destination arrays and its own position i, showing
            // destinationNames[i].
            entries.addElement(new MenuItem(game.destinationNames[i], new ItemSelectAction(game, game.destinations, i, game.destinationNames)));
        }
        AlertBox.menu.show(entries, 3);
    }
}
