/*
 * Checks that the owner list's index points into its items, then asks the user to confirm the
 * purchase through a ConfirmListener that holds this action.
 */
package game;

public final class BuyConfirmAction implements Action {

    final ItemList owner;

    BuyConfirmAction(ItemList owner) {
        this.owner = owner;
    }

    public final void perform() {
        // An index of -1 or one past the end shows a retry message instead of the prompt.
        if (owner.index < 0 || owner.index >= owner.items.size()) {
            GameScreen2.showMessage("Chọn sai. Vui lòng chọn lại");
            return;
        }
        GameScreen2.showConfirm("Bạn có muốn mua số này không ?", new ConfirmListener(this));
    }
}
