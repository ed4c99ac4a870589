/*
 * Opens the price input box for a given item, with a number input listener that also holds its
 * category.
 */
package game2;

public final class PriceInputAction implements Callback {

	PriceInputAction(ItemCategory owner, AuctionItem item) {
		this.owner = owner;
		this.item = item;
	}

	final ItemCategory owner;

	private final AuctionItem item;

	public final void execute() {
		Dialog.inputBox.show("Nh\u1eadp gi\u00e1", new NumberInputListener(this, item), 3, 10, true);
		Dialog.activeScreen = Dialog.inputBox;
	}

}
