/*
 * Makes the second screen current in EffectFactory and opens it at the current screen's origin, in
 * its own mode.
 */
package unnamed;

public final class OpenSecondScreenCommand implements Action {
	OpenSecondScreenCommand() {
	}

	@Override
	public final void execute() {
		EffectFactory.current = EffectFactory.secondScreen;
		EffectFactory.secondScreen.open(GameState.screen.originX, GameState.screen.originY,
				EffectFactory.secondScreen.mode);
	}
}
