/*
 * Sends a bid for the chosen quantity, then closes the open dialog.
 */
package game2;

public final class ConfirmPriceAction implements Callback {

	ConfirmPriceAction(BidDialog owner, int quantity) {
		this.owner = owner;
		this.quantity = quantity;
	}

	private BidDialog owner;

	private final int quantity;

	public final void execute() {
		// Walks the owner chain from bid dialog back to the price list; with no selected row
		// nothing is sent.
		if (owner.owner.owner.owner.selectedIndex < 0) {
			return;
		} else {
			// The bid uses the row index, not the item.
			AuctionService.instance().placeBid(owner.owner.owner.owner.selectedIndex, 0, quantity);
			Dialog.close();
		}
	}

}
