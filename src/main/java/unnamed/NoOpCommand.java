/*
 * Its execute does nothing, and the owner passed in is not kept.
 */
package unnamed;

public final class NoOpCommand implements Action {
	NoOpCommand(TabPanel owner) {
	}

	@Override
	public final void execute() {
	}
}
