/*
 * Menu callback that dispatches on a command number. 2 does nothing, 3 flips the shared sound
 * flag, and 4 opens the startup menu. Any other value runs screen command 2 and stores the number
 * as the menu's selected command.
 */
package app.packet;

public class MenuCommand implements Callback {
	public int command;
	
	public static int defaultMode;
	public static int counter;
	public static boolean soundOn;

	static {
		Static.regClass(69);
		cinitclone();
	}
	
	public static void cinitclone() {
		defaultMode = 2;
		counter = 0;
	}
	
	public MenuCommand(int command) {
		this.command = command;
	}

	public void execute() {
		if (this.command == 2) {
			noop();
		} else if (this.command == 3) {
			toggleSound();
		} else if (this.command == 4) {
			openMenu();
		} else {
			new ScreenCommand(2).execute();
			AlertBox.menu.selectedCommand = this.command;
		}
	}

	public void noop() {
	}

	public void toggleSound() {
		soundOn = !soundOn;
	}

	public void openMenu() {
		StartupMenu.menuModel.show();
	}

	public static void clears() {
		defaultMode = 0;
		counter = 0;
		soundOn = false;
	}
}
