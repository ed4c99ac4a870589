/*
 * Action that clears the trade screen's dirty flag and shows a menu with Mua and Bid entries,
 * whose actions reach the screen through this object's screen field.
 */
package app.core;

import java.util.Vector;

public final class TradeMenuAction implements Action {
    final TradeScreen screen;

    TradeMenuAction(TradeScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.dirty = false;
        Vector options = new Vector();
        options.addElement(new MenuItem("Mua", new BuyAction(this)));
        options.addElement(new MenuItem("Bid", new BidAction(this)));
        Engine.menu.show(options, 0);
    }
}
