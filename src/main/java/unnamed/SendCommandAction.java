/*
 * Callback that, when the screen has a target, casts it to Monster and sends action code 4 with
 * the target's id as a byte through the screen's service.
 */
package unnamed;

public final class SendCommandAction
    implements Callback
{

    private GameScreen screen;

    SendCommandAction(GameScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        if(screen.target != null)
        {
            Entity monster = (Monster)screen.target;
            screen.service.sendAction((byte)4, (byte)monster.id);
        }
    }
}
