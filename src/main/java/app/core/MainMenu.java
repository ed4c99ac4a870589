/*
 * Holds static labels and a config menu, which cinitclone sets when the class loads. buildMenu
 * turns them into a five-entry menu and hands it to GameCanvas.ui.
 */
package app.core;

import java.util.Vector;

public class MainMenu {
    public static void cinitclone() {

        // Each label is passed through LocalStrings.get before it is shown.
        labels = (new String[] {
            "41 63 74 69 6f 6e", "58 61 20 70 68 75", "41 75 74 6f 20 6c 6f 67 69 6e", "54 69 e1 bb 87 6e 20 c3 ad 63 68"
        });

        menuItems = new ConfigMenu();
    }

    /**
     * labels must be set. After clears nulls them, this throws until cinitclone runs again. The
     * fourth entry takes its text from DynamicLabelAction, not from the table.
     */
    public static void buildMenu() {
        Vector vector = new Vector();
        vector.addElement(new MenuItem(LocalStrings.get(labels[0]), new GameStarter()));
        vector.addElement(new MenuItem(LocalStrings.get(labels[1]), new GameScreenAction(GameCanvas.engine)));
        vector.addElement(new MenuItem(LocalStrings.get(labels[2]), new AutoLoginTask()));
        vector.addElement(new MenuItem(DynamicLabelAction.getLabel(), new DynamicLabelAction()));
        vector.addElement(new MenuItem(LocalStrings.get(labels[3]), new MainMenuAction(2)));
        GameCanvas.ui.setMenu(vector, 3);
    }


    static {
        Static.regClass(68);
        cinitclone();
    }

    public static String labels[];
    public static ConfigMenu menuItems;
    public static void clears() {
        labels = null;
        menuItems = null;
    }





}
