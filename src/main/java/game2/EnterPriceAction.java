/*
 * Opens the price input box for the price list's selected item, with a bid dialog as its listener.
 */
package game2;

import java.util.Vector;

public final class EnterPriceAction implements Callback {

	EnterPriceAction(BuyMenuAction owner) {
		this.owner = owner;
	}

	final BuyMenuAction owner;

	public final void execute() {
		if (owner.owner.selectedIndex < 0) {
			return;
		} else {
			// An index that is set but past the group's end makes elementAt throw.
			AuctionItem priceItem = (AuctionItem) ((Vector) PriceList.groups.elementAt(PriceList.indexOf(owner.owner))).elementAt(owner.owner.selectedIndex);
			Dialog.inputBox.show("Nh\u1eadp gi\u00e1", new BidDialog(this, priceItem), 3, 10, true);
			// The input box must become the active screen, or it would not be drawn or get keys.
			Dialog.activeScreen = Dialog.inputBox;
		}
	}

}
