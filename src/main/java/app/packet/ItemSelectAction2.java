/*
 * Does the same lookup as SelectItemAction but reaches the list through the shop controller's
 * category, and calls select with 1 instead of 0.
 */
package app.packet;

import java.util.Vector;

public final class ItemSelectAction2 implements Callback {
	private ShopController owner;

	ItemSelectAction2(ShopController owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		// A negative index means no row is chosen; return before indexing the group.
		if (this.owner.category.priceList.selected < 0) {
			return;
		}
		this.owner.category.priceList.select(1,
				(Item) ((Vector) PriceList.groups.elementAt(PriceList.groupIndex(this.owner.category.priceList)))
						.elementAt(this.owner.category.priceList.selected));
	}
}
