package unnamed;

public final class SendCommandAction
    implements Callback
{

    private GameScreen screen;

    SendCommandAction(GameScreen screen1)
    {
        screen = screen1;
    }

    public final void run()
    {
        // The target must be a Monster or the cast throws; its id is sent narrowed to a byte.
        if(screen.target != null)
        {
            Entity monster = (Monster)screen.target;
            screen.service.sendAction((byte)4, (byte)monster.id);
        }
    }
}
