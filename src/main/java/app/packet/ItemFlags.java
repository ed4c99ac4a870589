/*
 * Holds twelve on-off filter flags as static fields, reached by number through get and set, and
 * builds one option panel per filter for a menu that shows and switches them. Class set-up and
 * clears reset every flag to false through set. Each panel is made with its filter's number, so
 * the label order in the constructor must match the case numbers in get and set.
 */
package app.packet;

import java.util.Vector;

/**
 * The item filters that auto-play highlights in the bag, and the options panel that switches them.
 */
public final class ItemFlags {
    public static boolean highlightName0;
    public static boolean highlightNames1To3;
    public static boolean highlightName4;
    public static boolean highlightNames5To6;
    public static boolean highlightNames7To10;
    public static boolean highlightHacLang;
    public static boolean highlightLacLongShirts;
    public static boolean highlightCats;
    public static boolean highlightDragonArmor;
    public static boolean highlightYemDaoShirts;
    public static boolean highlightFootballShirts;
    public static boolean highlightDuongQua;
    private final OptionPanel[] options;

    static {
        Static.regClass(83);
        cinitclone();
    }

    public static void cinitclone() {
        // Twelve matches the cases 0 to 11 of set, so each flag is cleared once.
        for (int i = 0; i < 12; i++) {
            set(i, false);
        }
    }

    public static void clears() {
        cinitclone();
    }

    public ItemFlags() {
        String[] labels = {"Lọc 1", "Lọc 2", "Lọc 3", "Lọc 4", "Lọc 5", "Hắc Lang", "Lạc long quân", "Miêu",
            "Giáp rồng", "Yếm đào", "Áo bóng đá", "Dương Quá"};
        options = new OptionPanel[labels.length];
        for (int i = 0; i < labels.length; i++) {
            options[i] = new OptionPanel(i, labels[i]);
        }
    }

    /**
     * The default case covers 11 and every other number, so get(12) or get(-1) reads the last
     * flag.
     */
    static boolean get(int flag) {
        switch (flag) {
            case 0: return highlightName0;
            case 1: return highlightNames1To3;
            case 2: return highlightName4;
            case 3: return highlightNames5To6;
            case 4: return highlightNames7To10;
            case 5: return highlightHacLang;
            case 6: return highlightLacLongShirts;
            case 7: return highlightCats;
            case 8: return highlightDragonArmor;
            case 9: return highlightYemDaoShirts;
            case 10: return highlightFootballShirts;
            default: return highlightDuongQua;
        }
    }

    /**
     * As in get, any number outside 0 to 10 writes the last flag: set(12, true) turns it on.
     */
    static void set(int flag, boolean on) {
        switch (flag) {
            case 0: highlightName0 = on; break;
            case 1: highlightNames1To3 = on; break;
            case 2: highlightName4 = on; break;
            case 3: highlightNames5To6 = on; break;
            case 4: highlightNames7To10 = on; break;
            case 5: highlightHacLang = on; break;
            case 6: highlightLacLongShirts = on; break;
            case 7: highlightCats = on; break;
            case 8: highlightDragonArmor = on; break;
            case 9: highlightYemDaoShirts = on; break;
            case 10: highlightFootballShirts = on; break;
            default: highlightDuongQua = on; break;
        }
    }

    /** Lists the filters with their state; choosing one switches it. */
    public void show() {
        Vector entries = new Vector();
        for (int i = 0; i < options.length; i++) {
            final OptionPanel option = options[i];
            // InvokeAction runs on each panel before its state is read for the [x] or [ ] mark.
            new InvokeAction(option).execute();
            entries.addElement(new MenuItem((OptionPanel.isEnabled(option) ? "[x] " : "[ ] ") + option.label, new Callback() {
                public void execute() {
                    // A choice toggles, then executes, then calls show again so the menu is
                    // rebuilt with the new marks.
                    new ToggleFlagAction(option).execute();
                    new ExecuteAction(option).execute();
                    show();
                }
            }));
        }
        AlertBox.menu.show(entries, 3);
    }
}
