/*
 * Builds the five-entry main menu and hands it to the global menu. Each label except one is a key
 * resolved through TextTable, and the LabeledAction entry supplies its own label. Static state is
 * filled by cinitclone when the class loads; clears drops it, and calling cinitclone again
 * rebuilds it.
 */
package unnamed;

import java.util.Vector;

public class MainMenuFactory
{

    public static String labels[];
    public static SubMenu menuModel;

    static 
    {
        // The class registers with Static under id 68 before its fields are set.
        Static.regClass(68);
        cinitclone();
    }

    public MainMenuFactory()
    {
    }

    public static void show()
    {
        Vector menuItems = new Vector();
        menuItems.addElement(new MenuItem(TextTable.get(labels[0]), new DefaultAction()));
        menuItems.addElement(new MenuItem(TextTable.get(labels[1]), new WorldAction(GameMain.world)));
        menuItems.addElement(new MenuItem(TextTable.get(labels[2]), new PlainAction()));
        // This entry takes its text from LabeledAction.label rather than from TextTable.
        menuItems.addElement(new MenuItem(LabeledAction.label(), new LabeledAction()));
        menuItems.addElement(new MenuItem(TextTable.get(labels[3]), new ScreenAction(2)));
        GameMain.menu.setItems(menuItems, 3);
    }

	public static void clears() {
		labels = null;
        menuModel = null;
	}
	
	public static void cinitclone() {
		// Each entry is a key for TextTable.get, picked by position in show, so reordering changes
		// which menu entry gets which text.
		labels = new String[] {
             "41 63 74 69 6f 6e", "58 61 20 70 68 75", "41 75 74 6f 20 6c 6f 67 69 6e", "54 69 e1 bb 87 6e 20 c3 ad 63 68"
	    };
	     menuModel = new SubMenu();
	}
}
