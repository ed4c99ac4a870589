/*
 * Checks that the number list's selection lies within its items, then asks for confirmation
 * through a listener that holds this action; otherwise shows an error message.
 */
package app.packet;

public final class BuyConfirmAction implements Callback {
    final NumberList list;

    BuyConfirmAction(NumberList list) {
        this.list = list;
    }

    @Override
    public final void execute() {
        // Guards both ends: a negative index for no selection and an index at or past the item
        // count.
        if (list.selectedIndex < 0 || list.selectedIndex >= list.items.size()) {
            AlertBox.showMessage("Chọn sai. Vui lòng chọn lại");
            return;
        }

        AlertBox.showConfirm("Bạn có muốn mua số này không ?", new ConfirmListener(this));
    }
}
