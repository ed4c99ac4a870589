/*
 * Dispatches on an integer code fixed at construction. Code 2 does nothing, 3 flips the static
 * toggled flag that every instance shares, and 4 shows the config menu; any other code runs
 * MainMenuAction(2) and then stores itself as GameCanvas.ui.mode.
 */
package app.core;

public class ActionDispatch implements Action {
    public static void cinitclone() {
        actionType = 2;
        defaultType = 0;
    }

    public ActionDispatch(int type) {
        this.type = type;
    }

    public void execute() {
        if (type == 2)
            doNothing();
         else
        if (type == 3)
            toggle();
         else
        if (type == 4)
            showMenu();
         else {
            new MainMenuAction(2).execute();
            GameCanvas.ui.mode = type;
        }
    }

    public void doNothing() {
    }

    public void toggle() {
        toggled = !toggled;
    }

    public void showMenu() {
        MainMenu.menuItems.show();
    }

    private int type;
    public static int actionType;
    public static int defaultType;
    public static boolean toggled;

    static {
        // Registration runs before cinitclone, so actionType and defaultType are set once the
        // class loads; clears zeroes both and resets toggled.
        Static.regClass(69);
        cinitclone();
    }

    public static void clears() {
        actionType = 0;
        defaultType = 0;
        toggled = false;
    }
    
}
