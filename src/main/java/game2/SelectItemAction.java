package game2;

import java.util.Vector;

public final class SelectItemAction implements Callback {

	SelectItemAction(ShopController owner) {
		this.owner = owner;
	}

	private ShopController owner;

	public final void execute() {
		// A negative index means nothing is selected, so there is nothing to do.
		if (owner.category.list.selectedIndex < 0) {
			return;
		}
		// Looks up the selected entry in the category list's group and passes it to select with
		// mode 1.
		AuctionItem categoryItem = (AuctionItem) ((Vector) PriceList.groups.elementAt(PriceList.indexOf(owner.category.list))).elementAt(owner.category.list.selectedIndex);
		owner.category.list.select(1, categoryItem);
	}
}
