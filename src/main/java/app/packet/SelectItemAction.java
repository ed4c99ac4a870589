/*
 * Takes the item at the price list's selected row in its current group and passes it to the list's
 * select with first argument 0.
 */
package app.packet;

import java.util.Vector;

public final class SelectItemAction implements Callback {
    private PriceList screen;

    SelectItemAction(PriceList screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        // A negative index means no row is chosen, so nothing is looked up.
        if (this.screen.selected < 0) {
            return;
        }
        Item item = (Item) ((Vector) PriceList.groups.elementAt(PriceList.groupIndex(this.screen)))
                .elementAt(this.screen.selected);
        this.screen.select(0, item);
    }
}
