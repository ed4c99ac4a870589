/*
 * Sets the bag quantity of one slot to a fixed value and copies the same value into the item
 * panel's amount.
 */
package app.packet;

public final class ApplyValueAction implements Callback {
	private final int slot;

	private final int value;

	ApplyValueAction(GameClient client, int slot, int value) {
		this.slot = slot;
		this.value = value;
	}

	public final void execute() {
		Bag.getInstance().setQuantity((short)this.slot, this.value);
		ItemPanel.getInstance().amount = this.value;
	}
}
