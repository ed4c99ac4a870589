/*
 * Switches the controller's shop to tab 1 and closes the open dialog.
 */
package game;

public final class ShowTabAction implements Action {
    
    private GameScreen controller;

    ShowTabAction(GameScreen controller) {
        this.controller = controller;
    }

    public void execute() {
        controller.shop.showTab(1);
        GameScreen2.closeDialog();
    }
}
