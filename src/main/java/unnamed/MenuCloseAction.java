/*
 * Sends request 6 through Requests, then closes the popup.
 */
package unnamed;

public final class MenuCloseAction implements Callback {
    MenuCloseAction(OptionsScreen menu) {
    }

    public final void run() {
        Requests.getInstance().send(6);
        Game.closePopup();
    }
}
