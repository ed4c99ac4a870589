/*
 * Builds a five-entry menu and passes it to Dialog.screen.show with argument 3. Labels come from
 * StringDecoder over the encoded array, except the exit entry, which takes its own label.
 * buildMenu needs cinitclone to have run since the last clears, which nulls both fields.
 */
package game2;

import java.util.Vector;

public class MainMenu {
    public static String[] encoded;
    public static Flags flags;

    static {
        Static.regClass(68);
        cinitclone();
    }

    public static void buildMenu() {
        final Vector v = new Vector<MenuItem>();
        // Encoded entries 0 to 3 label the entries in order, with the fourth labelling the
        // StateChange(2) entry.
        v.addElement(new MenuItem(StringDecoder.decode(encoded[0]), new GameStarter()));
        v.addElement(new MenuItem(StringDecoder.decode(encoded[1]), new SettingsMenu(Dialog.game)));
        v.addElement(new MenuItem(StringDecoder.decode(encoded[2]), new AboutScreen()));
        v.addElement(new MenuItem(ExitOption.label(), new ExitOption()));
        v.addElement(new MenuItem(StringDecoder.decode(encoded[3]), new StateChange(2)));
        Dialog.screen.show(v, 3);
    }

    public static void cinitclone() {
        encoded = new String[]{"41 63 74 69 6f 6e", "58 61 20 70 68 75", "41 75 74 6f 20 6c 6f 67 69 6e", "54 69 e1 bb 87 6e 20 c3 ad 63 68"};
        flags = new Flags();
    }

    public static void clears() {
        encoded = null;
        flags = null;
    }
}
