/*
 * Callback that runs the action of the screen's current target through GameScreen.interact,
 * reading the target when run.
 */
package unnamed;

public final class ConfirmAction
    implements Callback
{

    private GameScreen screen;

    ConfirmAction(GameScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        GameScreen.interact(screen.target.actionId, screen.target);
    }
}
