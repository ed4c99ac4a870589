/*
 * Asks the panel to refresh its current entry, passing true.
 */
package app.packet;

public final class RefreshAction2 implements Callback {

	private TabPanel panel;

	RefreshAction2(TabPanel panel) {
		this.panel = panel;
	}

	public final void execute() {
		panel.refresh(panel.current, true);
	}
}
