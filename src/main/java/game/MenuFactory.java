/*
 * Holds the shared label table and config screen model, and builds the five-entry game menu,
 * passing each label through LocalStrings.get. The static block registers the class with id 68 and
 * fills both fields. clears nulls them, so buildMenu and anything that shows menuModel need
 * cinitclone to have run again after a clear.
 */
package game;

import java.util.Vector;

public class MenuFactory
{
  public static ConfigScreen menuModel;
  public static String[] labels;
  
  public static void cinitclone()
  {
    labels = new String[] { "41 63 74 69 6f 6e", "58 61 20 70 68 75", "41 75 74 6f 20 6c 6f 67 69 6e", "54 69 e1 bb 87 6e 20 c3 ad 63 68" };
    menuModel = new ConfigScreen();
  }
  
  public static void buildMenu()
  {
    Vector items = new Vector();
    items.addElement(new MenuItem(LocalStrings.get(labels[0]), new GameStarter()));
    items.addElement(new MenuItem(LocalStrings.get(labels[1]), new InventoryScreen(GameCanvas.screen)));
    items.addElement(new MenuItem(LocalStrings.get(labels[2]), new MenuOptionAction()));
    items.addElement(new MenuItem(CloseAction.label(), new CloseAction()));
    items.addElement(new MenuItem(LocalStrings.get(labels[3]), new MainMenuAction(2)));
    GameCanvas.menu.setItems(items, 3);
  }
  
  public static void clears()
  {
    labels = null;
    menuModel = null;
  }
  
  static
  {
    Static.regClass(68);
    cinitclone();
  }
}
