/*
 * Sets the owner's sender to state 1, then closes the popup.
 */
package unnamed;

public final class SetStateOneCommand implements Action {
	private EffectFactory owner;

	SetStateOneCommand(EffectFactory owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		this.owner.sender.setState(1);
		GameState.closePopup();
	}
}
