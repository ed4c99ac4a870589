package app.packet;

/**
 * Leaves the screen it is given for the login screen, closing the link to the server.
 */
public final class SceneLoader {
    /**
     * The screen passed in is not kept; every caller lands on the login screen.
     */
    SceneLoader(Layout from) {
    }

    public void load() {
        ScreenContext.getMain().reset();
        AlertBox.closeDialog();
        AlertBox.currentScreen = ScreenContext.getMain();
    }
}
