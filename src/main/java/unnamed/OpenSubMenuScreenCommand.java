/*
 * Makes the given submenu screen current in EffectFactory and opens it at the current screen's
 * origin, using that screen's own mode.
 */
package unnamed;

public final class OpenSubMenuScreenCommand implements Action {
	private final SubMenuScreen screen;

	OpenSubMenuScreenCommand(SubMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void execute() {
		EffectFactory.current = this.screen;
		this.screen.open(GameState.screen.originX, GameState.screen.originY, this.screen.mode);
	}
}
