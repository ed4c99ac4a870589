/*
 * Action that asks the player to confirm a purchase, with a PriceFormat wrapping this action as
 * handler; an out-of-range list selection shows a retry message instead.
 */
package app.core;

public final class BuyConfirmAction implements Action {
    final ItemList list;

    BuyConfirmAction(ItemList list) {
        this.list = list;
    }

    public final void execute() {
        if (list.selected < 0 || list.selected >= list.items.size()) {
            Engine.showMessage("Chọn sai. Vui lòng chọn lại");
            return;
        }
        Engine.confirm("Bạn có muốn mua số này không ?", new PriceFormat(this));
    }
}
