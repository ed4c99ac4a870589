/*
 * Has its option panel load again when run.
 */
package game2;

public final class ReloadAction implements Callback {
	
	ReloadAction(OptionPanel owner) {
		this.owner = owner;
	}
	
	private OptionPanel owner;

	public final void execute() {
		
		owner.load();
	}
}
