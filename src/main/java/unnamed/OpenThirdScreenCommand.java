/*
 * Makes the third screen current in EffectFactory and opens it at the current screen's origin, in
 * its own mode.
 */
package unnamed;

public final class OpenThirdScreenCommand implements Action {
	OpenThirdScreenCommand() {
	}

	@Override
	public final void execute() {
		EffectFactory.current = EffectFactory.thirdScreen;
		EffectFactory.thirdScreen.open(GameState.screen.originX, GameState.screen.originY,
				EffectFactory.thirdScreen.mode);
	}
}
