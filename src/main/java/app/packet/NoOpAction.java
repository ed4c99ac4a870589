/*
 * Does nothing when executed; the constructor ignores its panel argument.
 */
package app.packet;

public final class NoOpAction implements Callback {

	NoOpAction(TabPanel panel) {
	}

	public final void execute() {
	}
}
