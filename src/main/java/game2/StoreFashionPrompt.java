/*
 * Command that shows a prompt whose action is SelectSlotTwoAction; it ignores its state argument.
 */
package game2;

public final class StoreFashionPrompt implements Command {

    StoreFashionPrompt(GameState state) {
    }

    public final void execute() {
        Dialog.showPrompt("Bạn muốn bỏ đồ thời trang vào rương không ?", new SelectSlotTwoAction(this));
    }

}
