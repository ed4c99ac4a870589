/*
 * Callback that dispatches on optionId: 2 does nothing, 3 flips the static soundOn flag, 4 resets
 * MainMenu.flags, and any other id runs StateChange(2) and stores that id as Dialog.screen.mode.
 * The static fields are shared by all instances; the static block registers the class and sets
 * selectedMode to 2 and lastMode to 0.
 */
package game2;

public class OptionAction implements Callback {
    public static int selectedMode;
    public static int lastMode;
    public int optionId;
    public static boolean soundOn;

    static {
        Static.regClass(69);
        cinitclone();
    }

    public static void cinitclone() {
        selectedMode = 2;
        lastMode = 0;
    }

    public OptionAction(final int optionId) {
        super();
        this.optionId = optionId;
    }

    public void execute() {
        if (this.optionId == 2) {
            this.noOp();
        } else if (this.optionId == 3) {
            this.toggleSound();
        } else if (this.optionId == 4) {
            this.showMenu();
        } else {
            // The state change runs first, so the mode is written after it.
            new StateChange(2).call();
            Dialog.screen.mode = this.optionId;
        }
    }

    public void noOp() {
    }

    public void toggleSound() {
        OptionAction.soundOn = !OptionAction.soundOn;
    }

    public void showMenu() {
        MainMenu.flags.reset();
    }

    // Resets the static fields
    public static void clears() {
        selectedMode = 0;
        lastMode = 0;
        soundOn = false;
    }
}
