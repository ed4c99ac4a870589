/*
 * Sends the given item id and amount for the owner's player object through the owner's service,
 * then closes the alert dialog.
 */
package app.packet;

public final class SendItemCommand implements Callback {
	private GameClient owner;
	private final int itemId;
	private final byte amount;

	SendItemCommand(GameClient owner, int itemId, byte amount) {
		this.owner = owner;
		this.itemId = itemId;
		this.amount = amount;
	}

	@Override
	public final void execute() {
		this.owner.service.sendItem(this.itemId, this.amount, this.owner.player.objectId);
		AlertBox.closeDialog();
	}
}
