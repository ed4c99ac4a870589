package unnamed;

public final class SendItemCommand implements Action {
	private EffectFactory owner;
	private final int itemId;
	private final byte amount;

	SendItemCommand(EffectFactory owner, int itemId, byte amount) {
		this.owner = owner;
		this.itemId = itemId;
		this.amount = amount;
	}

	@Override
	public final void execute() {
		// Sends the item id and byte amount with the current profile's id, then closes the popup.
		this.owner.sender.sendItem(this.itemId, this.amount, GameState.session.profile.getId());
		GameState.closePopup();
	}
}
