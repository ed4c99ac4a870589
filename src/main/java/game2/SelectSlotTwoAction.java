/*
 * Command that selects inventory slot 2, closes the dialog and rebuilds the world map;
 * StoreFashionPrompt passes it to its prompt.
 */
package game2;

public final class SelectSlotTwoAction implements Command {

    public final void execute() {
        Inventory.instance().selectSlot((byte)2);
        Dialog.closeDialog();
        Dialog.worldMap.rebuild();
    }

    SelectSlotTwoAction(StoreFashionPrompt prompt) {
    }

}
