/*
 * Re-selects the owner panel's currently selected tab with true, so that tab's selection handling
 * runs again.
 */
package unnamed;

public final class OwnerCallbackCommand implements Action {
	private TabPanel owner;

	OwnerCallbackCommand(TabPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		this.owner.select(this.owner.selectedTab, true);
	}
}
