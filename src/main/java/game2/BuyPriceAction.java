/*
 * Buys the price list's selected row by looking up its item and passing it to the list's select
 * with mode 0.
 */
package game2;

import java.util.Vector;

public final class BuyPriceAction implements Callback {
	
	BuyPriceAction(BuyMenuAction owner) {
		this.owner = owner;
	}
	
	private BuyMenuAction owner;

	public final void execute() {
		if (owner.owner.selectedIndex < 0) {
			return;
		}
		// The group is the one at this list's index in the shared groups; the row is the list's
		// selected index.
		AuctionItem item = (AuctionItem) ((Vector) PriceList.groups.elementAt(PriceList.indexOf(owner.owner))).elementAt(owner.owner.selectedIndex);
		owner.owner.select(0, item);
	}
}
