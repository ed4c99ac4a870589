/*
 * Dispatches a menu action by mode. Mode 2 does nothing, mode 3 flips the shared toggled flag, and
 * mode 4 shows MenuFactory's config screen. Any other mode runs MainMenuAction(2) and then stores
 * the mode on the canvas menu.
 */
package game;

public class ModeAction
  implements Action
{
  public void perform()
  {
    if (this.mode == 2) {
      doNothing();
    } else if (this.mode == 3) {
      toggle();
    } else if (this.mode == 4) {
      reloadMenu();
    } else {
      new MainMenuAction(2).perform();GameCanvas.menu.mode = this.mode;
    }
  }
  
  public static boolean toggled;
  
  public void doNothing() {}
  
  public void toggle()
  {
    toggled = !toggled;
  }
  
  public void reloadMenu()
  {
    MenuFactory.menuModel.show();
  }
  
  public ModeAction(int mode)
  {
    this.mode = mode;
  }
  
  public static int defaultMode;
  public static int counter;
  
  public static void cinitclone()
  {
    defaultMode = 2;
    counter = 0;
  }
  
  /**
   * Restores defaultMode to 0, which differs from the 2 set by cinitclone.
   */
  public static void clears()
  {
    defaultMode = 0;
    counter = 0;
    toggled = false;
  }
  
  static
  {
    Static.regClass(69);
    cinitclone();
  }
  
  public int mode;
}
