/*
 * Makes the first screen current in EffectFactory and opens it at the current screen's origin, in
 * its own mode.
 */
package unnamed;

public final class OpenFirstScreenCommand implements Action {
	OpenFirstScreenCommand() {
	}

	@Override
	public final void execute() {
		EffectFactory.current = EffectFactory.firstScreen;
		EffectFactory.firstScreen.open(GameState.screen.originX, GameState.screen.originY,
				EffectFactory.firstScreen.mode);
	}
}
