/*
 * Tests that when the server closes the player's session, auto-login brings the client back into
 * the game with auto-play syncing and the bag's connection open.
 */
package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AutoLoginTest {
    /** Auto-login waits a random 20 to 49 s twice, and 5 s at each screen, before it is back. */
    @Test(timeout = 180000L)
    public void autoLoginLogsBackInAfterTheServerDropsTheLinkAndAutoPlayGoesOn() throws Exception {
        Client.start();
        Client.enterGame("relog", "Relog");
        AutoPlayer.pauseMinutes = 0L;
        Client.key(Client.RIGHT_SOFT);
        Client.key(Client.DOWN);
        Client.key(Client.DOWN);
        Client.key(Client.LEFT_SOFT);
        assertTrue(AutoPlayer.autoEnabled);

        // Closing the session drops the link. The client must first fall back to the login screen,
        // and the loop then polls until it is in the game and syncing again.
        Client.server.sessionOf("relog").close();
        Client.waitForScreen(ScreenContext.getMain());
        while (!(AlertBox.currentScreen == AlertBox.gameScreen && SyncState.active)) {
            Thread.sleep(200L);
        }
        assertEquals("Relog", AlertBox.gameScreen.player.name);
        assertTrue(AlertBox.gameScreen.shown && Bag.getInstance().connection.isOpen());
    }
}
