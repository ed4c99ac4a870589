package app.packet;

/**
 * A placeholder action; executing it does nothing.
 */
public final class NoOpAction implements Callback {

	NoOpAction(ItemPanel panel) {
	}

	public final void execute() {
	}
}
