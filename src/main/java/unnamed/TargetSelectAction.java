/*
 * Callback that clears the highlight on the player and on the target, then either opens the action
 * list for targets of certain kinds or shows an effect for all the rest.
 */
package unnamed;

import java.util.Vector;

public final class TargetSelectAction
    implements Callback
{

    private GameScreen screen;

    TargetSelectAction(GameScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.player.highlight = null;
        screen.target.highlight = null;
        // Dead targets and kinds 7, 10, 21, 22, 25 and 31 take this branch. Only living ones open
        // actions, with an empty list, so a dead target ends with just its highlights cleared.
        if(screen.target.isDead() || screen.target.getKind() == 7 || screen.target.getKind() == 10 || screen.target.getKind() == 22 || screen.target.getKind() == 31 || screen.target.getKind() == 21 || screen.target.getKind() == 25)
        {
            if(!screen.target.isDead())
                GameScreen.openActions(screen, screen.target.getKind(), new Vector());
        } else
        {
            // The target's kind is used as the ItemTable key for the effect, with 500 passed as
            // the last argument.
            GameScreen.showEffect(screen.target, ItemTable.get(screen.target.getKind()), 500);
        }
    }
}
