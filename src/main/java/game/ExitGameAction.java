/*
 * Callback that saves through SaveManager, then clears the current character-creation screen.
 */
package game;

public final class ExitGameAction implements Callback {
    ExitGameAction(CharCreateScreen screen) {
    }

    public final void perform() {
        SaveManager.instance().save();
        CharCreateScreen.current = null;
    }
}
