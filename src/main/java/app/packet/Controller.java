package app.packet;

/**
 * Asks before taking the fashion items back out of the chest; yes runs ConfirmResetAction.
 */
public final class Controller implements Callback {
    public void execute() {
        // Nothing is taken out at this point; only the yes answer runs ConfirmResetAction.
        AlertBox.showConfirm("Bạn muốn lấy đồ thời trang ra khỏi rương không ?", new ConfirmResetAction(this));
    }
}
