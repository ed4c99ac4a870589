/*
 * Keeps the encoded menu labels and builds the startup menu when asked. show decodes each label
 * with StringCodec, pairs it with its callback, inserts a LabeledCommand entry fourth, and opens
 * the five entries in the shared menu with the value 3. clears nulls both fields, so cinitclone
 * has to run again before show can read menuNames.
 */
package app.packet;

import java.util.Vector;

public class StartupMenu {
	public static String[] menuNames;

	public static ItemFlags menuModel;

	static {
		Static.regClass(68);
		cinitclone();
	}
	
	public static void cinitclone() {
		menuNames = new String[] { "41 63 74 69 6f 6e",
				"58 61 20 70 68 75",
				"41 75 74 6f 20 6c 6f 67 69 6e",
				"54 69 e1 bb 87 6e 20 c3 ad 63 68" };
		menuModel = new ItemFlags();
	}
	
	public static void show() {
		Vector vector = new Vector();
		vector.addElement(
			new MenuItem(StringCodec.decode(menuNames[0]), new GameStarter()));
		vector.addElement(new MenuItem(
			StringCodec.decode(menuNames[1]),
			new GameCommand(AlertBox.gameScreen)));
		vector.addElement(new MenuItem(
			StringCodec.decode(menuNames[2]), new AutoPlayer()));
		vector.addElement(
			new MenuItem(LabeledCommand.label(), new LabeledCommand()));
		vector.addElement(new MenuItem(
			StringCodec.decode(menuNames[3]), new ScreenCommand(2)));
		AlertBox.menu.show(vector, 3);
	}

	public static void clears() {
		menuNames = null;
		menuModel = null;
	}

}
