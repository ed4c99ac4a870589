/*
 * Callback whose behaviour depends on option: 2 does nothing, 3 flips the shared toggled flag, 4
 * reopens the main menu model, and any other value runs ScreenAction(2) and records the option as
 * the menu's selected option.
 */
package unnamed;

public class MenuOptionAction
    implements Callback
{

    public static int defaultMode;
    public static int counter;
    public int option;
    public static boolean toggled;

    static 
    {
        Static.regClass(69);
        cinitclone();
    }

    public static void cinitclone() {
        defaultMode = 2;
        counter = 0;
    }

    public MenuOptionAction(int option)
    {
        this.option = option;
    }

    public void run()
    {
    	if (option == 2) {
            ignore();
        } 
    	else if (option == 3) {
            toggle();
        }
    	else if (option == 4) {
    		reloadMenu();
    	} else {
    		(new ScreenAction(2)).run();
           // The option is recorded only after the screen action has run.
           GameMain.menu.selectedOption = option;
    	}
    }

    public void ignore()
    {
    }

    public void toggle()
    {
        toggled = !toggled;
    }

    public void reloadMenu()
    {
        MainMenuFactory.menuModel.open();
    }

    public static void clears() {
        // defaultMode goes to 0 here, not the 2 set by cinitclone, so cinitclone has to run again
        // to bring back 2.
        defaultMode = 0; counter = 0; toggled = false;
	}
	
}
