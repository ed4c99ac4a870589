/*
 * Inverts its option panel's flag through the panel's static getter and setter.
 */
package game2;

public final class ToggleFlagAction implements Callback {
	
	ToggleFlagAction(OptionPanel owner) {
		this.owner = owner;
	}
	
	private OptionPanel owner;

	public final void execute() {
		
		OptionPanel.setFlag(owner, !OptionPanel.isFlag(owner));
	}
}
