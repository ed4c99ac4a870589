/*
 * Action that places the entered price for the trade screen's selected item, reached through the
 * editor's parent chain, into the inventory and then dismisses the dialog.
 */
package app.core;

public final class SubmitPriceAction implements Action {
    private PriceEditor parent;
    private final int price;

    SubmitPriceAction(PriceEditor parent, int price) {
        this.parent = parent;
        this.price = price;
    }

    public final void execute() {
        // With no selection the action returns before dismiss(), so the dialog stays open.
        if (this.parent.parent.parent.screen.selectedIndex < 0) {
            return;
        }
        Inventory.getInstance().place(this.parent.parent.parent.screen.selectedIndex, 0, this.price);
        Engine.dismiss();
    }
}
