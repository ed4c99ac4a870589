/*
 * Uses the bag item in the stored slot, narrowed to a short.
 */
package app.packet;

public final class ItemUseAction implements Callback {
	private final int slot;

	ItemUseAction(GameClient client, int slot) {
		this.slot = slot;
	}

	public final void execute() {
		Bag.getInstance().use((short)this.slot);
	}
}
