/*
 * Callback that builds a new PromptDialog on each run, sets it up with 5 and false, and shows it
 * over the stored screen.
 */
package unnamed;

public final class OpenDialogAction
    implements Callback
{

    private GameScreen screen;

    OpenDialogAction(GameScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        PromptDialog question = new PromptDialog();
        question.setup((byte)5, false);
        question.show(screen);
    }
}
