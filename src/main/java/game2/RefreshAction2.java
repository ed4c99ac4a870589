/*
 * Rebuilds its option panel when run.
 */
package game2;

public final class RefreshAction2 implements Callback {
	
	RefreshAction2(OptionPanel owner) {
		this.owner = owner;
	}
	
	private OptionPanel owner;

	public final void execute() {
		owner.rebuild();
	}
}
