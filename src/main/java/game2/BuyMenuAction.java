/*
 * Opens a two-entry menu for a price list whose entries lead to buying or bidding on the selected
 * row.
 */
package game2;

import java.util.Vector;

public final class BuyMenuAction implements Callback {

	BuyMenuAction(PriceList owner) {
		this.owner = owner;
	}

	final PriceList owner;

	public final void execute() {
		owner.dirty = false;
		Vector vector = new Vector();
		// Both entries get this object so they can reach the price list through it.
		vector.addElement(new MenuItem("Mua", new BuyPriceAction(this)));
		vector.addElement(new MenuItem("Bid", new EnterPriceAction(this)));
		Dialog.menu.showMenu(vector, 0);
	}
}
