/*
 * Opens a confirm dialog whose accept action saves the outfit to slot 2. The owner argument is
 * ignored.
 */
package game;

public final class ConfirmOutfitPrompt implements Action {

    ConfirmOutfitPrompt(GameBoard owner) {
    }

    public void execute() {
        GameScreen2.showConfirm("Bạn muốn bỏ đồ thời trang vào rương không ?", new SaveOutfitSlot2Action(this));
    }
}
