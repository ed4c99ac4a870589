package app.packet;

import java.util.Vector;

/**
 * Opens the utilities menu: the sound switch and the item filter options.
 */
public final class ScreenCommand implements Callback {
    /**
     * The menu number is not used.
     */
    ScreenCommand(int menu) {
    }

    public final void execute() {
        Vector entries = new Vector();
        // The label shows the sound state at opening; the menu is rebuilt each time it opens.
        entries.addElement(new MenuItem(MenuCommand.soundOn ? "Âm thanh: bật" : "Âm thanh: tắt", new MenuCommand(3)));
        entries.addElement(new MenuItem("Lọc vật phẩm", new MenuCommand(4)));
        AlertBox.menu.show(entries, 3);
    }
}
