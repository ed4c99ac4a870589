/*
 * Asks for confirmation before moving fashion items into the chest. WardrobeSaveConfirm does the
 * move if the player agrees.
 */
package app.core;

public final class WardrobeSaveAction implements Action {

    WardrobeSaveAction(GameRoot root) {
    }

    public final void execute() {
        Engine.showConfirm("Bạn muốn bỏ đồ thời trang vào rương không ?", new WardrobeSaveConfirm(this));
    }
}
