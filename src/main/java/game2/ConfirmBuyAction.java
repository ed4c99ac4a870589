/*
 * Checks that a row is chosen before asking the user to confirm a purchase.
 */
package game2;

public final class ConfirmBuyAction implements Callback {

	ConfirmBuyAction(ItemList owner) {
		this.owner = owner;
	}

	final ItemList owner;

	public final void execute() {
		// Checks both bounds, so an empty item list always takes the error branch.
		if (owner.index < 0 || owner.index >= owner.items.size()) {
			Dialog.showMessage("Ch\u1ecdn sai. Vui l\u00f2ng ch\u1ecdn l\u1ea1i");
		} else {
			Dialog.confirm("B\u1ea1n c\u00f3 mu\u1ed1n mua s\u1ed1 n\u00e0y kh\u00f4ng ?", new ConfirmListener(this));
		}
	}

}
