package game2;

import java.util.Vector;

public final class SelectPriceAction implements Callback {
	
	SelectPriceAction(PriceList owner) {
		this.owner = owner;
	}
	
	private PriceList owner;

	public final void execute() {
		// A negative index means no row is selected.
		if (owner.selectedIndex < 0) {
			return;
		}
		// The row is looked up in this list's own group and passed to select with mode 0.
		AuctionItem item = (AuctionItem) ((Vector) PriceList.groups.elementAt(PriceList.indexOf(owner))).elementAt(owner.selectedIndex);
		owner.select(0, item);
	}
}
