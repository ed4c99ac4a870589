/*
 * Command that selects inventory slot 1, closes the dialog, then rebuilds the world map; it
 * ignores its controller argument.
 */
package game2;

public final class SelectSlotOneAction implements Command {

    public final void execute() {
        Inventory.instance().selectSlot((byte)1);
        Dialog.closeDialog();
        Dialog.worldMap.rebuild();
    }

    SelectSlotOneAction(Controller controller) {
    }

}
